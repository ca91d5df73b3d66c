package app.attendance.handlers;

import com.zalsatro.attendance.AttendanceListActivity;

import app.databinding.ActivityAttendanceListBinding;

/**
 * Runs as the error handler when a page loads with no items. Its body matches
 * AttendanceListRefreshDone, so keep both in step.
 */
@m6.e_2(c = "com.zalsatro.attendance.AttendanceListActivity$initRefreshLayout$2$1$2$3", f = "AttendanceListActivity.kt", l = {}, m = "invokeSuspend")
public final class AttendanceListRefreshRetry extends m6.h_2 implements s6.p_2 {
    public final AttendanceListActivity activity;

    public AttendanceListRefreshRetry(AttendanceListActivity activity, k6.d_2<? super AttendanceListRefreshRetry> completion) {
        super(2, (k6.d_2) completion);
        this.activity = activity;
    }

    @Override
    public final k6.d_2<f6.m_2> create(Object value, k6.d_2<?> completion) {
        return (k6.d_2<f6.m_2>) (k6.d_2) new AttendanceListRefreshRetry(this.activity, (k6.d_2) completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        p.d_2.H0(result);
        ActivityAttendanceListBinding binding = this.activity.binding;
        y1.g.p(binding);
        binding.refreshLayout.b();
        return f6.m_2.a;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        AttendanceListRefreshRetry coroutine = (AttendanceListRefreshRetry) (Object) create(scope, (k6.d_2) completion);
        f6.m_2 unit = f6.m_2.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }
}
