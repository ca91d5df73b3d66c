package app.attendance.handlers;

import app.api.ApiUtils;

/**
 * Coroutine that calls stopRefresh on the page's stateful layout. Unlike CompleteRefreshCoroutine,
 * it never calls completeRefresh.
 */
@m6.e_2(c = "com.zalsatro.attendance.CyRefreshActivity$initRefreshLayout$1$2$1", f = "CyRefreshActivity.kt", l = {}, m = "invokeSuspend")
public final class StopRefreshCoroutine extends m6.h_2 implements s6.p_2 {
    public final RefreshListPage activity;

    public StopRefreshCoroutine(RefreshListPage refreshListPage, k6.d_2<? super StopRefreshCoroutine> continuation) {
        super(2, (k6.d_2) continuation);
        this.activity = refreshListPage;
    }

    @Override
    public final k6.d_2<f6.m_2> create(Object obj, k6.d_2<?> continuation) {
        return (k6.d_2<f6.m_2>) (k6.d_2) new StopRefreshCoroutine(this.activity, (k6.d_2) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        StopRefreshCoroutine coroutine = (StopRefreshCoroutine) (Object) create((k9.a0_2) obj, (k6.d_2) obj2);
        f6.m_2 unit = f6.m_2.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ApiUtils.H0($result);
        RefreshListPage.getStatefulLayout(this.activity).stopRefresh();
        return f6.m_2.a;
    }
}
