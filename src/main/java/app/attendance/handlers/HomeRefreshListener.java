/*
 * Serves two unrelated callbacks from one owner object, whose expected type depends on which
 * interface is called. As a pull-to-refresh listener, the owner must be a HomeFragment: it
 * notifies removal of the shown rows, starts RefreshStartCoroutine on the fragment's lifecycle
 * scope, clears the list and reloads page 1. As a dialog button callback, the owner must be a
 * Function2, which it invokes with (false, true) after dismissing the dialog.
 */
package app.attendance.handlers;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.RecyclerView;

import com.zalsatro.attendance.ui.home.HomeFragment;

import com.xuexiang.xui.widget.dialog.materialdialog.DialogAction;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;
import errors.ErrorInfo;
import kotlin.jvm.functions.Function2;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import home.refresh.LoadResultHandler;
import home.refresh.RefreshStartCoroutine;
import app.task.ErrorHandler;

public final class HomeRefreshListener implements MaterialDialog.SingleButtonCallback, OnRefreshListener {
    public final Object owner;

    public HomeRefreshListener(Object object) {
        this.owner = object;
    }

    @Override
    public final void onRefresh(RefreshLayout refreshLayout) {
        HomeFragment homeFragment = (HomeFragment) this.owner;
        RecyclerView.Adapter adapter = homeFragment.attendanceAdapter;
        // The removal range uses the list size before the clear() call below, so it covers every
        // row currently shown.
        adapter.notifyItemRangeRemoved(0, homeFragment.projectApartments.size());
        RefreshStartCoroutine refreshStartCoroutine = new RefreshStartCoroutine(homeFragment, null);
        androidx.navigation.fragment.b_2.L(LifecycleOwnerKt.getLifecycleScope(homeFragment), new ErrorInfo(-1, ""),
                new ErrorHandler(refreshStartCoroutine, null), 2);
        homeFragment.projectApartments.clear();
        // Paging restarts at 1, and LoadResultHandler receives the refresh layout along with the
        // fragment.
        homeFragment.currentPage = 1;
        homeFragment.loadAttendanceRecords(1, new LoadResultHandler(refreshLayout, homeFragment));
    }

    @Override
    public final void onClick(MaterialDialog messageDialog, DialogAction dialogAction) {
        Function2 callback = (Function2) this.owner;
        messageDialog.dismiss();
        callback.invoke(Boolean.FALSE, Boolean.TRUE);
    }
}
