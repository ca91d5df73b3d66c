/*
 * Button callback with two behaviours picked by action: 0 dismisses the dialog, and any other
 * value exits the whole app through AppUtils.exitApp. The two shared instances cover the two
 * cases.
 */
package app.attendance.handlers;

import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;
import com.xuexiang.xui.widget.dialog.materialdialog.DialogAction;
import com.xuexiang.xutil.app.AppUtils;

public final class DismissOrLogoutListener implements MaterialDialog.SingleButtonCallback {
    public static final DismissOrLogoutListener DISMISS_INSTANCE = new DismissOrLogoutListener(0);
    public static final DismissOrLogoutListener LOGOUT_INSTANCE = new DismissOrLogoutListener(1);
    /**
     * 0 means dismiss; every other value means exit.
     */
    public final int action;

    public DismissOrLogoutListener(int action) {
        this.action = action;
    }

    @Override
    public final void onClick(MaterialDialog messageDialog, DialogAction dialogAction) {
        switch (this.action) {
            case 0:
                y1.g.s(messageDialog, "dialog");
                messageDialog.dismiss();
                return;
            // Any action other than 0 lands here, so LOGOUT_INSTANCE (1) exits the app without
            // dismissing the dialog first.
            default:
                y1.g.s(messageDialog, "dialog");
                AppUtils.exitApp();
                return;
        }
    }
}
