/*
 * Handles the PageResult of a load-more request for HomeFragment and closes the load-more on the
 * RefreshLayout. A null result finishes it as failed. Otherwise any items are appended to
 * projectApartments and a LogUploadRunnable for the fragment is posted to the UI thread, and then
 * load-more finishes successfully.
 */
package home.refresh;

import androidx.fragment.app.FragmentActivity;

import com.zalsatro.attendance.ui.home.HomeFragment;

import kotlin.jvm.functions.Function1;

import app.attendance.handlers.LogUploadRunnable;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import paging.PageResult;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * 加载结果UI处理器
 */
public final class ResultUiHandler extends Lambda implements Function1 {
    public final RefreshLayout viewModel;
    public final HomeFragment fragment;
    public final FragmentActivity activity;

    public ResultUiHandler(RefreshLayout viewModel, HomeFragment f, FragmentActivity activity) {
        super(1);
        this.viewModel = viewModel;
        this.fragment = f;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        PageResult result = (PageResult) obj;
        if (result == null) {
            viewModel.finishLoadMore(false);
        } else {
            // An empty page appends nothing and posts nothing, but still ends load-more as
            // successful.
            if (!result.items.isEmpty()) {
                HomeFragment fragment = this.fragment;
                fragment.projectApartments.addAll(result.items);
                activity.runOnUiThread(new LogUploadRunnable(fragment, 3));
            }
            // The third argument is noMoreData: true once the last page has arrived.
            viewModel.finishLoadMore(100, true, result.currentPage >= result.totalPages);
        }
        return Unit.INSTANCE;
    }
}
