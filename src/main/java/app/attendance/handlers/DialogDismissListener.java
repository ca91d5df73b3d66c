/*
 * MaterialDialog button callback whose only action is to dismiss the dialog it belongs to. The two
 * shared instances differ only in their type value, and both branches dismiss in the same way.
 */
package app.attendance.handlers;

import com.zalsatro.attendance.CustomerServiceActivity;

import com.xuexiang.xui.widget.dialog.materialdialog.DialogAction;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;
import intrinsics.KotlinIntrinsics;

public final class DialogDismissListener implements MaterialDialog.SingleButtonCallback {
    /**
     * Shared instances hold no per-dialog state, so one object can serve any number of dialogs.
     */
    public static final DialogDismissListener DISMISS_CUSTOMER_SERVICE = new DialogDismissListener(0);
    public static final DialogDismissListener DISMISS_MD = new DialogDismissListener(1);
    public final int type;

    public DialogDismissListener(int i) {
        this.type = i;
    }

    @Override
    public final void onClick(MaterialDialog messageDialog, DialogAction dialogAction) {
        switch (this.type) {
            case 0:
                int i = CustomerServiceActivity.DEFAULT_VALUE;
                KotlinIntrinsics.checkParam(messageDialog, "dialog");
                messageDialog.dismiss();
                break;
            default:
                KotlinIntrinsics.checkParam(messageDialog, "md");
                messageDialog.dismiss();
                break;
        }
    }
}
