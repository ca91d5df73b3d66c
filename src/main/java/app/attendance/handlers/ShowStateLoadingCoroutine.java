/*
 * Coroutine body launched by RefreshSuccessHandler when a refresh returns an empty page; it
 * switches the page's stateful layout to its empty view. create gives a fresh instance for each
 * launch, and invoke runs it straight away and returns Unit.
 */
package app.attendance.handlers;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import util.ApiUtils;

/* compiled from: CyRefreshActivity.kt */
@DebugMetadata(c = "com.zalsatro.attendance.CyRefreshActivity$initRefreshLayout$1$2$3", f = "CyRefreshActivity.kt", l = {}, m = "invokeSuspend")
public final class ShowStateLoadingCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    // The page whose stateful layout is changed. It is reached through
    // RefreshListPage.getStatefulLayout because the lazy field is private.
    public final RefreshListPage owner;

    public ShowStateLoadingCoroutine(RefreshListPage owner, Continuation<? super ShowStateLoadingCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.owner = owner;
    }

    @Override // SuspendBlock
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ShowStateLoadingCoroutine(owner, (Continuation) continuation);
    }

    @Override // Func2
    public final Object invoke(Object obj, Object continuation) {
        ShowStateLoadingCoroutine coroutine = (ShowStateLoadingCoroutine) (Object) create(obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override // SuspendBlock
    public final Object invokeSuspend(Object obj) {
        // The incoming value passes through checkResult before the empty view is shown; invoke
        // always supplies Unit here.
        ApiUtils.checkResult(obj);
        RefreshListPage.getStatefulLayout(owner).showEmpty();
        return Unit.INSTANCE;
    }
}
