/*
 * Coroutine body launched when the attendance list is refreshed; its one job is to show the
 * content view of the list's state layout. It is built with the activity and a null continuation.
 * create yields a fresh copy bound to the given continuation.
 */
package app.attendance.handlers;

import com.zalsatro.attendance.AttendanceListActivity;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import com.zalsatro.attendance.databinding.ActivityAttendanceListBinding;
import kotlin.jvm.functions.Function2;
import intrinsics.KotlinIntrinsics;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import util.ApiUtils;

@DebugMetadata(c = "com.zalsatro.attendance.AttendanceListActivity$initRefreshLayout$2$1$1", f = "AttendanceListActivity.kt", l = {}, m = "invokeSuspend")
public final class RefreshAttendanceCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final AttendanceListActivity activity;

    public RefreshAttendanceCoroutine(AttendanceListActivity activity, Continuation<? super RefreshAttendanceCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.activity = activity;
    }

    @Override // SuspendBlock
    public final Continuation<Unit> create(Object info, Continuation<?> continuation) {
        // create builds a new instance rather than reusing this one, so each launch starts from
        // its own coroutine state.
        return (Continuation<Unit>) (Continuation) new RefreshAttendanceCoroutine(activity, (Continuation) continuation);
    }

    @Override // Func2
    public final Object invoke(Object info, Object continuation) {
        // invokeSuspend is called with Unit rather than info, and its result is ignored; invoke
        // always returns Unit.
        RefreshAttendanceCoroutine coroutine = (RefreshAttendanceCoroutine) (Object) create(info, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override // SuspendBlock
    public final Object invokeSuspend(Object info) {
        // The incoming value passes through checkResult before any view is touched.
        ApiUtils.checkResult(info);
        ActivityAttendanceListBinding binding = activity.binding;
        // binding must be set by the time the coroutine runs; a null binding throws here.
        KotlinIntrinsics.checkNotNull(binding);
        binding.stateLayout.showContent();
        return Unit.INSTANCE;
    }
}
