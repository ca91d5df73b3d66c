package androidx.navigation.fragment;

import android.util.Log;

/** The app's logger, reached as b_2.P (its obfuscated name in the code). */
public final class b_2 {
    public static final b_2 P = new b_2();
    private static final String TAG = "mylog";

    private b_2() {
    }

    /** Debug. */
    public final void n(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    /** Info. */
    public final void o(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    /** Error. */
    public final void p(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    /** Error with a tag. */
    public final void q(String tag, String msg) {
        Log.e(TAG + ":" + tag, String.valueOf(msg));
    }
}
