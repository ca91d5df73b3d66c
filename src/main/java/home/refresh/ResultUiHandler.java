package home.refresh;

import androidx.fragment.app.FragmentActivity;

import com.zalsatro.attendance.ui.home.HomeFragment;

import functions.UnaryFunction;

import app.attendance.handlers.LogUploadRunnable;

import lambdas.ArityLambda;

import lang.UnitValue;

import model.PageResult;

import refresh.RefreshLayout;

/**
 * 加载结果UI处理器
 */
public final class ResultUiHandler extends ArityLambda implements UnaryFunction {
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
        // Null marks load-more as failed. Otherwise non-empty items are appended and
        // LogUploadRunnable is posted to the UI thread.
        PageResult result = (PageResult) obj;
        if (result == null) {
            viewModel.finishLoadMoreFailed();
        } else {
            if (!result.items.isEmpty()) {
                HomeFragment fragment = this.fragment;
                fragment.projectApartments.addAll(result.items);
                activity.runOnUiThread(new LogUploadRunnable(fragment, 3));
            }
            // The third argument is true only when items came back, so an empty page passes false.
            viewModel.finishLoadMore(100, true, !result.items.isEmpty());
        }
        return UnitValue.INSTANCE;
    }
}
