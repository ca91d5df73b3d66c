package home.refresh;

import androidx.lifecycle.LifecycleOwnerKt;

import com.zalsatro.attendance.ui.home.HomeFragment;

import errors.ErrorInfo;

import functions.UnaryFunction;

import lambdas.ArityLambda;

import lang.UnitValue;

import launch.LaunchBlock;

import model.PageResult;

import refresh.RefreshLayout;

/**
 * 异步加载结果处理器
 */
public final class LoadResultHandler extends ArityLambda implements UnaryFunction {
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
        if (result == null) {
            viewModel.finishRefreshFailed();
            HomeFragment fragment = this.fragment;
            // View work is launched in the fragment's lifecycle scope rather than run inline.
            androidx.navigation.fragment.b_2.L(LifecycleOwnerKt.getLifecycleScope(fragment),
                    new ErrorInfo(-1, ""),
                    new LaunchBlock(new RefreshStopCoroutine(fragment, null), null),
                    2);
        } else {
            if (!result.items.isEmpty()) {
                HomeFragment fragment = this.fragment;
                // Appends rather than replaces, so the list grows with every page.
                fragment.projectApartments.addAll(result.items);
                androidx.navigation.fragment.b_2.L(LifecycleOwnerKt.getLifecycleScope(fragment),
                        new ErrorInfo(-1, ""),
                        new LaunchBlock(new AdapterNotifyCoroutine(fragment, null), null),
                        2);
            } else {
                HomeFragment fragment = this.fragment;
                androidx.navigation.fragment.b_2.L(LifecycleOwnerKt.getLifecycleScope(fragment),
                        new ErrorInfo(-1, ""),
                        new LaunchBlock(new RefreshStopAltCoroutine(fragment, null), null),
                        2);
            }
            // The third argument is true exactly when result.remaining is 0.
            viewModel.finishRefresh(100, true, result.remaining == 0);
        }
        return UnitValue.INSTANCE;
    }
}
