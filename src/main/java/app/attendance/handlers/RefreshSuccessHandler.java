/*
 * Callback for a pull-to-refresh load on a RefreshListPage, with three cases. A null result ends
 * the refresh and launches StopRefreshCoroutine. A non-empty page is appended to items and drawn
 * through UiRunnable. An empty page launches ShowStateLoadingCoroutine to show the empty state.
 * The coroutines run in the page's lifecycle scope with a default ErrorInfo.
 */
package app.attendance.handlers;

import android.app.Activity;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.Unit;
import errors.ErrorInfo;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.task.ErrorHandler;
import paging.PageResult;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public final class RefreshSuccessHandler extends Lambda implements Function1 {
    public final RefreshLayout refreshLayout;
    public final RefreshListPage page;
    public final RefreshListPage activity;

    public RefreshSuccessHandler(RefreshLayout refreshLayout, RefreshListPage page, RefreshListPage activity) {
        super(1);
        this.refreshLayout = refreshLayout;
        this.page = page;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object result_) {
        PageResult pageResult = (PageResult)result_;
        if (pageResult == null) {
            // The refresh indicator finishes at once here, without the 100 ms delay used for a
            // real result.
            refreshLayout.finishRefresh();
            RefreshListPage listPage = page;
            StopRefreshCoroutine coroutine = new StopRefreshCoroutine(listPage,null);
            androidx.navigation.fragment.b_2.L(LifecycleOwnerKt.getLifecycleScope(listPage), new ErrorInfo(-1, "默认错误"), new ErrorHandler(coroutine,null), 2);
        } else {
            // Records are appended to whatever items already holds; this handler does not clear
            // it.
            if (!pageResult.records.isEmpty()) {
                page.items.addAll(pageResult.records);
                Activity activity_ = activity;
                RefreshListPage listPage = page;
                activity_.runOnUiThread(new UiRunnable(listPage,2));
            } else {
                RefreshListPage listPage = page;
                ShowStateLoadingCoroutine coroutine = new ShowStateLoadingCoroutine(listPage,null);
                // ShowStateLoadingCoroutine switches the stateful layout to its empty view.
                androidx.navigation.fragment.b_2.L(LifecycleOwnerKt.getLifecycleScope(listPage), new ErrorInfo(-1, "默认错误"), new ErrorHandler(coroutine,null), 2);
            }
            // This runs for both empty and non-empty pages. currentPage 1 of totalPages 1 sets
            // no-more-data, so load-more is off for a one-page list.
            refreshLayout.finishRefresh(100, true, pageResult.currentPage == pageResult.totalPages);
        }
        return Unit.INSTANCE;
    }
}
