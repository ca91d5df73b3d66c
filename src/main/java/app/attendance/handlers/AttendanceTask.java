/*
 * A coroutine body that runs in one step. Each invoke builds a fresh instance through create and
 * runs invokeSuspend at once. invokeSuspend rethrows a failed resume result; otherwise it sets the
 * activity's recognizing flag and returns Unit without suspending.
 */
package app.attendance.handlers;

import com.zalsatro.attendance.AttendanceActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Started by ActivityClickListener kind 0 when the preview is running: switches recognition on, so
 * the next good face is captured (as AttendanceActivity's own "考勤" branch does).
 */
public final class AttendanceTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AttendanceActivity activity;

    public AttendanceTask(AttendanceActivity activity, Continuation<? super AttendanceTask> completion) {
        // Arity 2 matches Function2: the scope and the continuation.
        super(2, (Continuation) completion);
        this.activity = activity;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // The scope value is dropped; only the activity carries over to the new instance.
        return (Continuation<Unit>) (Continuation) new AttendanceTask(this.activity, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((AttendanceTask) (Object) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result throws here, so the flag is left unchanged on failure.
        ResultKt.throwOnFailure(result);
        this.activity.recognizing = true;
        return Unit.INSTANCE;
    }
}
