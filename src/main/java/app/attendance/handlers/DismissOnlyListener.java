package app.attendance.handlers;

import com.zalsatro.attendance.AccountManageActivity;

import dialog.DialogAction;
import dialog.MessageDialog;
import intrinsics.KotlinIntrinsics;

/**
 * Stateless, so the single shared instance can serve any number of dialogs.
 */
public final class DismissOnlyListener implements MessageDialog.DialogClickListener {
    public static final DismissOnlyListener INSTANCE = new DismissOnlyListener();

    @Override // MessageDialog.DialogClickListener
    public final void onClick(MessageDialog dialog, DialogAction dialogAction) {
        int i = AccountManageActivity.NO_FLAG;
        KotlinIntrinsics.checkNotNullParameter((Object) dialog, "dialog");
        // Only closes the dialog; no other state changes.
        dialog.dismiss();
    }
}
