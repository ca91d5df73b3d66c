/*
 * A Runnable that shows a toast with a fixed message. XyApiCallback posts it through runOnUiThread
 * because toasts are shown from the main thread.
 */
package app.util;

import android.app.Activity;

import app.ui.UiUtils;

public final class ToastRunnable implements Runnable {

    public final Activity act;
    public final String msg;

    public ToastRunnable(Activity act, String msg) {
        this.act = act;
        this.msg = msg;
    }

    @Override
    public final void run() {
        Activity act = this.act;
        String msg = this.msg;
        UiUtils.makeToast(act, msg).show();
    }
}
