/*
 * Kotlin suspend lambda that CyRefreshLayoutListener wraps in an ErrorHandler when a refresh
 * begins; its body switches a RefreshListPage's stateful layout to the content view. create builds
 * a fresh copy bound to the same page, and invoke runs that copy's body at once with Unit.
 */
package app.attendance.handlers;

import util.ApiUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.zalsatro.attendance.CyRefreshActivity$initRefreshLayout$1$1", f = "CyRefreshActivity.kt", l = {}, m = "invokeSuspend")
public final class CompleteRefreshCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RefreshListPage activity;

    public CompleteRefreshCoroutine(RefreshListPage refreshListPage, Continuation<? super CompleteRefreshCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.activity = refreshListPage;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each start gets a new instance that holds the same page reference, so one lambda can be
        // started more than once.
        return (Continuation<Unit>) (Continuation) new CompleteRefreshCoroutine(this.activity, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CompleteRefreshCoroutine coroutine = (CompleteRefreshCoroutine) (Object) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ApiUtils.H0($result);
        // The body has no suspension point, so it finishes within a single invokeSuspend call.
        RefreshListPage.getStatefulLayout(this.activity).showContent();
        return f6.m_2.a;
    }
}
