package androidx.navigation.fragment;

import android.util.Log;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * The app's logger, reached as b_2.P, and the coroutine builders
 * the code calls on this class: L is launch, Y and X are runBlocking.
 */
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

    /** launch(scope, context, block); the last argument was the default-arguments mask. */
    public static Job L(CoroutineScope scope, CoroutineContext context, Function2 block, int mask) {
        return BuildersKt.launch(scope, context, CoroutineStart.DEFAULT, block);
    }

    /** runBlocking(block). */
    public static Object Y(Function2 block) {
        return X(EmptyCoroutineContext.INSTANCE, block);
    }

    /** runBlocking(context, block). */
    public static Object X(CoroutineContext context, Function2 block) {
        try {
            return BuildersKt.runBlocking(context, block);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }
}
