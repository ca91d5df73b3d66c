package app.attendance.handlers;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.RecyclerView;

import com.zalsatro.attendance.ui.home.HomeFragment;

import dialogs.DialogAction;
import dialogs.MessageDialog;
import errors.ErrorInfo;
import functions.BiCallback;
import pullevents.LayoutRefreshListener;
import pullrefresh.RefreshContainer;
import home.refresh.LoadResultHandler;
import home.refresh.RefreshStartCoroutine;
import tasks.SilentBlock;

/**
 * Has two roles. owner is a HomeFragment when this acts as the refresh listener, and a BiCallback
 * when it acts as a dialog button, so each path casts it differently.
 */
public final class HomeRefreshListener implements MessageDialog.ButtonCallback, LayoutRefreshListener {
    public final Object owner;

    public HomeRefreshListener(Object object) {
        this.owner = object;
    }

    @Override
    public final void onRefresh(RefreshContainer refreshLayout) {
        HomeFragment homeFragment = (HomeFragment) this.owner;
        RecyclerView.e_2 adapter = homeFragment.attendanceAdapter;
        // The list size is read here, before the list is cleared below.
        adapter.d(homeFragment.projectApartments.size());
        RefreshStartCoroutine refreshStartCoroutine = new RefreshStartCoroutine(homeFragment, null);
        androidx.navigation.fragment.b_2.L(LifecycleOwnerKt.getLifecycleScope(homeFragment), new ErrorInfo(-1, ""),
                new SilentBlock(refreshStartCoroutine, null), 2);
        // Old items are dropped and paging restarts at 1, so page 1 loads into an empty list.
        homeFragment.projectApartments.clear();
        homeFragment.currentPage = 1;
        homeFragment.loadAttendanceRecords(1, new LoadResultHandler(refreshLayout, homeFragment));
    }

    @Override
    public final void onClick(MessageDialog messageDialog, DialogAction dialogAction) {
        BiCallback callback = (BiCallback) this.owner;
        // Dismisses first, then reports (FALSE, TRUE), the pair sent when the user declines the
        // permission prompt.
        messageDialog.dismiss();
        callback.invoke(Boolean.FALSE, Boolean.TRUE);
    }
}
