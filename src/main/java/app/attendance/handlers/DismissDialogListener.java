/*
 * Shared button callbacks whose branches both just dismiss the clicked dialog; the two static
 * instances differ only in kind.
 */
package app.attendance.handlers;

import com.zalsatro.attendance.AccountCancellationActivity;
import com.zalsatro.attendance.ui.home.HomeFragment;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;
import com.xuexiang.xui.widget.dialog.materialdialog.DialogAction;

public final class DismissDialogListener implements MaterialDialog.SingleButtonCallback {
    public final int kind;
    /**
     * Kind 0 is for account cancellation and kind 1 for home. The listener keeps no state except
     * kind, so one instance can serve any number of dialogs.
     */
    public static final DismissDialogListener accountDismiss = new DismissDialogListener(0);
    public static final DismissDialogListener homeDismiss = new DismissDialogListener(1);

    /**
     * kind picks the switch branch, and any value other than 0 takes the home branch.
     */
    public DismissDialogListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(MaterialDialog dialog, DialogAction it) {
        switch (this.kind) {
            case 0: {
                int initMarker = AccountCancellationActivity.initMarker;
                y1.g.s(dialog, "dialog");
                dialog.dismiss();
                return;
            }
            default: {
                int defaultPage = HomeFragment.defaultPage;
                y1.g.s(dialog, "dialog");
                dialog.dismiss();
            }
        }
    }
}
