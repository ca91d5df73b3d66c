/*
 * Retry button callback on the map location screen: it hides the dialog and, 500 ms later on the
 * activity's handler, runs ActionRunnable action 2.
 */
package app.attendance.handlers;

import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;
import com.xuexiang.xui.widget.dialog.materialdialog.DialogAction;

public final class RetryDialogListener implements MaterialDialog.SingleButtonCallback {
    public final MapLocationActivity owner;

    public RetryDialogListener(MapLocationActivity mapLocationActivity) {
        this.owner = mapLocationActivity;
    }

    @Override
    public final void onClick(MaterialDialog dialog, DialogAction action) {
        MapLocationActivity mapLocationActivity = this.owner;
        y1.g.s(mapLocationActivity, "this$0");
        y1.g.s(dialog, "dialog");
        // hide keeps the dialog instance, unlike dismiss, so it can be shown again later.
        dialog.hide();
        mapLocationActivity.handler.postDelayed(new ActionRunnable(mapLocationActivity, 2), 500L);
    }
}
