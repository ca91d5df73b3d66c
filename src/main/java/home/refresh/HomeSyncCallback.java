package home.refresh;

import com.zalsatro.attendance.ui.home.HomeFragment;

import dialog.MessageDialog;

/**
 * Dialog listener that only stores the fragment and the isRefreshing flag given to it.
 */
public final class HomeSyncCallback implements MessageDialog.Listener {
    public final HomeFragment f;
    public final boolean isRefreshing;

    public HomeSyncCallback(HomeFragment f, boolean isRefreshing) {
        this.f = f;
        this.isRefreshing = isRefreshing;
    }
}
