package app.attendance.handlers;

import app.api.ApiUtils;

/**
 * Coroutine launched by CyRefreshLayoutListener that calls completeRefresh on the page's stateful
 * layout.
 */
@m6.e_2(c = "com.zalsatro.attendance.CyRefreshActivity$initRefreshLayout$1$1", f = "CyRefreshActivity.kt", l = {}, m = "invokeSuspend")
public final class CompleteRefreshCoroutine extends m6.h_2 implements s6.p_2 {
    public final RefreshListPage activity;

    public CompleteRefreshCoroutine(RefreshListPage refreshListPage, k6.d_2<? super CompleteRefreshCoroutine> continuation) {
        super(2, (k6.d_2) continuation);
        this.activity = refreshListPage;
    }

    @Override
    public final k6.d_2<f6.m_2> create(Object obj, k6.d_2<?> continuation) {
        return (k6.d_2<f6.m_2>) (k6.d_2) new CompleteRefreshCoroutine(this.activity, (k6.d_2) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CompleteRefreshCoroutine coroutine = (CompleteRefreshCoroutine) (Object) create((k9.a0_2) obj, (k6.d_2) obj2);
        f6.m_2 unit = f6.m_2.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ApiUtils.H0($result);
        RefreshListPage.getStatefulLayout(this.activity).completeRefresh();
        return f6.m_2.a;
    }
}
