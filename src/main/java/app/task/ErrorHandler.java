/*
 * create copies the wrapped block and stores the launch scope; invoke builds that copy and starts
 * invokeSuspend. On first entry, with label 0, invokeSuspend moves label to 1 and calls the block
 * with the scope and itself as continuation. If the block suspends, COROUTINE_SUSPENDED is passed
 * up; on resume, label is 1, so the block is not called again and only the result is checked.
 */
package app.task;

import androidx.navigation.fragment.b_2;

import java.util.concurrent.CancellationException;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The block handed to launch: runs the wrapped block in the launched coroutine. An exception
 * other than cancellation is logged and goes no further.
 */
public final class ErrorHandler extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final Function2 block;
    private Object scope;
    /**
     * 0 before the block is called, 1 after, so a resume never calls the block twice.
     */
    private int label;

    public ErrorHandler(Function2 block, Continuation<? super ErrorHandler> completion) {
        super(2, (Continuation) completion);
        this.block = block;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        ErrorHandler handler = new ErrorHandler(this.block, (Continuation) completion);
        handler.scope = value;
        return (Continuation<Unit>) (Continuation) handler;
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        return ((ErrorHandler) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            ResultKt.throwOnFailure(result);
            if (this.label == 0) {
                this.label = 1;
                Object value = this.block.invoke(this.scope, this);
                if (value == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return value;
                }
            }
        } catch (CancellationException e) {
            // Rethrown so cancellation still ends the coroutine normally.
            throw e;
        } catch (Exception e) {
            // Only Exception is caught, so Errors pass on; a failed resume result rethrown by
            // throwOnFailure is logged here too.
            b_2.P.q("ErrorHandler", String.valueOf(e));
        }
        return Unit.INSTANCE;
    }
}
