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
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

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
        if (result == null) {
            viewModel.finishRefresh(false);
            HomeFragment fragment = this.fragment;
            // View work is launched in the fragment's lifecycle scope rather than run inline.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment),
                    new ErrorInfo(-1, ""),
                    CoroutineStart.DEFAULT, new ErrorHandler(new RefreshStopCoroutine(fragment, null), null)
                    );
        } else {
            if (!result.items.isEmpty()) {
                HomeFragment fragment = this.fragment;
                // Appends rather than replaces, so the list grows with every page.
                fragment.projectApartments.addAll(result.items);
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment),
                        new ErrorInfo(-1, ""),
                        CoroutineStart.DEFAULT, new ErrorHandler(new AdapterNotifyCoroutine(fragment, null), null)
                        );
            } else {
                HomeFragment fragment = this.fragment;
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment),
                        new ErrorInfo(-1, ""),
                        CoroutineStart.DEFAULT, new ErrorHandler(new RefreshStopAltCoroutine(fragment, null), null)
                        );
            }
            // The third argument is true exactly when the last page has arrived.
            viewModel.finishRefresh(100, true, result.currentPage >= result.totalPages);
        }
        return Unit.INSTANCE;
    }
}
