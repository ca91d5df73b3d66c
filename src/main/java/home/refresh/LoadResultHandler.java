/*
 * Handles the PageResult of a refresh load for HomeFragment and closes the refresh on the
 * RefreshLayout. A null result finishes the refresh as failed and passes RefreshStopCoroutine to
 * stop the loading view. A page with items is appended to projectApartments and
 * AdapterNotifyCoroutine is passed to redraw the list, while an empty page passes
 * RefreshStopAltCoroutine instead. Each coroutine is wrapped in an ErrorHandler and handed, with
 * the fragment's lifecycle scope, to the same call.
 */
package home.refresh;

import androidx.lifecycle.LifecycleOwnerKt;

import com.zalsatro.attendance.ui.home.HomeFragment;

import errors.ErrorInfo;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import app.task.ErrorHandler;

import paging.PageResult;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * 异步加载结果处理器
 */
public final class LoadResultHandler extends Lambda implements Function1 {
    public final RefreshLayout viewModel;
    public final HomeFragment fragment;

    public LoadResultHandler(RefreshLayout viewModel, HomeFragment f) {
        super(1);
        this.viewModel = viewModel;
        this.fragment = f;
    }

    @Override
    public final Object invoke(Object obj) {
        PageResult result = (PageResult) obj;
        // Null stands for a failed load: finishRefresh(false) ends the refresh as unsuccessful.
        if (result == null) {
            viewModel.finishRefresh(false);
            HomeFragment fragment = this.fragment;
            androidx.navigation.fragment.b_2.L(LifecycleOwnerKt.getLifecycleScope(fragment),
                    new ErrorInfo(-1, ""),
                    new ErrorHandler(new RefreshStopCoroutine(fragment, null), null),
                    2);
        } else {
            // Only a non-empty page is appended and redrawn; on this path the loading view is not
            // stopped here.
            if (!result.items.isEmpty()) {
                HomeFragment fragment = this.fragment;
                fragment.projectApartments.addAll(result.items);
                androidx.navigation.fragment.b_2.L(LifecycleOwnerKt.getLifecycleScope(fragment),
                        new ErrorInfo(-1, ""),
                        new ErrorHandler(new AdapterNotifyCoroutine(fragment, null), null),
                        2);
            } else {
                HomeFragment fragment = this.fragment;
                androidx.navigation.fragment.b_2.L(LifecycleOwnerKt.getLifecycleScope(fragment),
                        new ErrorInfo(-1, ""),
                        new ErrorHandler(new RefreshStopAltCoroutine(fragment, null), null),
                        2);
            }
            // The third argument is true exactly when the last page has arrived.
            viewModel.finishRefresh(100, true, result.currentPage >= result.totalPages);
        }
        return Unit.INSTANCE;
    }
}
