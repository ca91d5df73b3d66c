/*
 * Shared dialog-button action that only dismisses the dialog, exposed as the single INSTANCE so
 * callers reuse one object instead of creating a listener per dialog.
 */
package app.attendance.handlers;

import com.zalsatro.attendance.AccountManageActivity;

import com.xuexiang.xui.widget.dialog.materialdialog.DialogAction;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;
import intrinsics.KotlinIntrinsics;

public final class DismissOnlyListener implements MaterialDialog.SingleButtonCallback {
    public static final DismissOnlyListener INSTANCE = new DismissOnlyListener();

    @Override // MessageDialog.DialogClickListener
    public final void onClick(MaterialDialog dialog, DialogAction dialogAction) {
        int i = AccountManageActivity.NO_FLAG;
        KotlinIntrinsics.checkNotNullParameter((Object) dialog, "dialog");
        dialog.dismiss();
    }
}
