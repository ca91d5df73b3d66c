/*
 * Kotlin suspend lambda whose body switches a RefreshListPage's stateful layout to its empty view.
 * create binds a fresh copy to the same page, and invoke runs that copy at once with Unit. It
 * pairs with CompleteRefreshCoroutine, which shows the content view instead.
 */
package app.attendance.handlers;

import util.ApiUtils;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.Unit;

@DebugMetadata(c = "com.zalsatro.attendance.CyRefreshActivity$initRefreshLayout$1$2$1", f = "CyRefreshActivity.kt", l = {}, m = "invokeSuspend")
public final class StopRefreshCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RefreshListPage activity;

    public StopRefreshCoroutine(RefreshListPage refreshListPage, Continuation<? super StopRefreshCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.activity = refreshListPage;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each start uses a new instance holding the same page reference.
        return (Continuation<Unit>) (Continuation) new StopRefreshCoroutine(this.activity, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        StopRefreshCoroutine coroutine = (StopRefreshCoroutine) (Object) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ApiUtils.H0($result);
        // The body has no suspension point, so it finishes within one invokeSuspend call.
        RefreshListPage.getStatefulLayout(this.activity).showEmpty();
        return f6.m_2.a;
    }
}
