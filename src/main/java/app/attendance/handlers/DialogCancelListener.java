/*
 * Cancel listener for a dialog on the map location screen; its only effect is to clear the
 * activity's tipGuard flag.
 */
package app.attendance.handlers;

import android.content.DialogInterface;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    public final MapLocationActivity owner;

    public DialogCancelListener(MapLocationActivity mapLocationActivity) {
        this.owner = mapLocationActivity;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        MapLocationActivity mapLocationActivity = this.owner;
        y1.g.s(mapLocationActivity, "this$0");
        // Only the flag is reset here; cancelling the dialog itself is left to the dialog.
        mapLocationActivity.tipGuard.enabled = false;
    }
}
