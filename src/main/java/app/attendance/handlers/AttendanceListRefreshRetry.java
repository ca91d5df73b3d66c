/*
 * Ends the pull-to-refresh animation on the attendance list, used as the follow-up when a loaded
 * page is empty. invoke makes a fresh copy through create and runs invokeSuspend on it at once
 * with Unit. The body matches AttendanceListRefreshDone step for step: it reads the activity's
 * view binding and calls finishRefresh on its refresh layout.
 */
package app.attendance.handlers;

import com.zalsatro.attendance.AttendanceListActivity;

import com.zalsatro.attendance.databinding.ActivityAttendanceListBinding;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.zalsatro.attendance.AttendanceListActivity$initRefreshLayout$2$1$2$3", f = "AttendanceListActivity.kt", l = {}, m = "invokeSuspend")
public final class AttendanceListRefreshRetry extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AttendanceListActivity activity;

    public AttendanceListRefreshRetry(AttendanceListActivity activity, Continuation<? super AttendanceListRefreshRetry> completion) {
        super(2, (Continuation) completion);
        this.activity = activity;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Copies just the activity; the value argument is ignored.
        return (Continuation<Unit>) (Continuation) new AttendanceListRefreshRetry(this.activity, (Continuation) completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        p.d_2.H0(result);
        // The binding is read from the activity when the body runs, so a binding replaced after
        // construction is still the one used.
        ActivityAttendanceListBinding binding = this.activity.binding;
        y1.g.p(binding);
        binding.refreshLayout.finishRefresh();
        return f6.m_2.a;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        AttendanceListRefreshRetry coroutine = (AttendanceListRefreshRetry) (Object) create(scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }
}
