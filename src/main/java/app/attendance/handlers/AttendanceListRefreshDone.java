/*
 * Ends the pull-to-refresh animation on the attendance list, used as the follow-up when a page
 * load returns null. invoke makes a fresh copy through create and runs invokeSuspend on it at once
 * with Unit. The only work is calling finishRefresh on the refresh layout held by the activity's
 * view binding.
 */
package app.attendance.handlers;

import com.zalsatro.attendance.AttendanceListActivity;

import com.zalsatro.attendance.databinding.ActivityAttendanceListBinding;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.zalsatro.attendance.AttendanceListActivity$initRefreshLayout$2$1$2$1", f = "AttendanceListActivity.kt", l = {}, m = "invokeSuspend")
public final class AttendanceListRefreshDone extends SuspendLambda implements Function2<Object, Object, Object> {
    // Only the activity is captured; the binding is looked up from it each time the body runs.
    public final AttendanceListActivity activity;

    public AttendanceListRefreshDone(AttendanceListActivity activity, Continuation<? super AttendanceListRefreshDone> completion) {
        super(2, (Continuation) completion);
        this.activity = activity;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Copies just the activity; the value argument is not used.
        return (Continuation<Unit>) (Continuation) new AttendanceListRefreshDone(this.activity, (Continuation) completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        p.d_2.H0(result);
        // Reading binding at run time means the coroutine uses whatever binding the activity holds
        // when it executes, not when it was created.
        ActivityAttendanceListBinding binding = this.activity.binding;
        y1.g.p(binding);
        binding.refreshLayout.finishRefresh();
        return f6.m_2.a;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        AttendanceListRefreshDone coroutine = (AttendanceListRefreshDone) (Object) create(scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }
}
