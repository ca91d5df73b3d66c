package app.attendance.handlers;

import com.zalsatro.attendance.AttendanceListActivity;

import coroutines.SuspendContinuation;
import core.UnitResult;
import databinding.AttendanceListBinding;
import functions.Func2;
import intrinsics.KotlinIntrinsics;
import scope.TaskScope;
import suspendimpl.SuspendBlock;
import suspendimpl.SuspendDebugMetadata;
import util.ApiUtils;

/**
 * Coroutine body launched during a pull-to-refresh of the attendance list.
 */
@SuspendDebugMetadata(c = "com.zalsatro.attendance.AttendanceListActivity$initRefreshLayout$2$1$1", f = "AttendanceListActivity.kt", l = {}, m = "invokeSuspend")
public final class RefreshAttendanceCoroutine extends SuspendBlock implements Func2 {

    public final AttendanceListActivity activity;

    public RefreshAttendanceCoroutine(AttendanceListActivity activity, SuspendContinuation<? super RefreshAttendanceCoroutine> continuation) {
        super(2, (SuspendContinuation) continuation);
        this.activity = activity;
    }

    @Override // SuspendBlock
    public final SuspendContinuation<UnitResult> create(Object info, SuspendContinuation<?> continuation) {
        // Each launch builds a fresh instance bound to the same activity.
        return (SuspendContinuation<UnitResult>) (SuspendContinuation) new RefreshAttendanceCoroutine(activity, (SuspendContinuation) continuation);
    }

    @Override // Func2
    public final Object invoke(Object info, Object continuation) {
        RefreshAttendanceCoroutine coroutine = (RefreshAttendanceCoroutine) (Object) create((TaskScope) info, (SuspendContinuation) continuation);
        UnitResult unit = UnitResult.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override // SuspendBlock
    public final Object invokeSuspend(Object info) {
        ApiUtils.checkResult(info);
        AttendanceListBinding binding = activity.binding;
        // binding must already be set by the activity; a null binding throws before the state
        // layout is touched.
        KotlinIntrinsics.checkNotNull(binding);
        binding.stateLayout.a();
        return UnitResult.INSTANCE;
    }
}
