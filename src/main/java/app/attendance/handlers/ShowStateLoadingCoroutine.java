package app.attendance.handlers;

import coroutines.SuspendContinuation;
import core.UnitResult;
import functions.Func2;
import scope.TaskScope;
import suspendimpl.SuspendBlock;
import suspendimpl.SuspendDebugMetadata;
import util.ApiUtils;

/* compiled from: CyRefreshActivity.kt */
@SuspendDebugMetadata(c = "com.zalsatro.attendance.CyRefreshActivity$initRefreshLayout$1$2$3", f = "CyRefreshActivity.kt", l = {}, m = "invokeSuspend")
public final class ShowStateLoadingCoroutine extends SuspendBlock implements Func2 {

    // Page whose stateful layout this block updates.
    public final RefreshListPage owner;

    public ShowStateLoadingCoroutine(RefreshListPage owner, SuspendContinuation<? super ShowStateLoadingCoroutine> continuation) {
        super(2, (SuspendContinuation) continuation);
        this.owner = owner;
    }

    @Override // SuspendBlock
    public final SuspendContinuation<UnitResult> create(Object obj, SuspendContinuation<?> continuation) {
        return (SuspendContinuation<UnitResult>) (SuspendContinuation) new ShowStateLoadingCoroutine(owner, (SuspendContinuation) continuation);
    }

    @Override // Func2
    public final Object invoke(Object obj, Object continuation) {
        ShowStateLoadingCoroutine coroutine = (ShowStateLoadingCoroutine) (Object) create((TaskScope) obj, (SuspendContinuation) continuation);
        UnitResult unit = UnitResult.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override // SuspendBlock
    public final Object invokeSuspend(Object obj) {
        ApiUtils.checkResult(obj);
        // getStatefulLayout throws if the view cannot be found.
        RefreshListPage.getStatefulLayout(owner).b();
        return UnitResult.INSTANCE;
    }
}
