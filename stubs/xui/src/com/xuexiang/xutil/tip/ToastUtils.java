// Stand-in for the XUtil library (not served here): a toast that may be asked for from any thread.
package com.xuexiang.xutil.tip;

import android.os.Looper;
import android.widget.Toast;

import com.xuexiang.xutil.XUtil;

public final class ToastUtils {

    private static Toast sToast;

    private ToastUtils() {
    }

    /** Shows text at once on the main thread, else posts it there. */
    public static void toast(final String text, final int duration) {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            showToast(text, duration);
        } else {
            XUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showToast(text, duration);
                }
            });
        }
    }

    public static void toast(String text) {
        toast(text, Toast.LENGTH_SHORT);
    }

    private static void showToast(String text, int duration) {
        if (sToast != null) {
            sToast.cancel();
        }
        sToast = Toast.makeText(XUtil.getContext(), text, duration);
        sToast.show();
    }

    public static void cancelToast() {
        if (sToast != null) {
            sToast.cancel();
        }
    }
}
