/*
 * Closes the loading dialog and a message dialog together; SupervisorWorkerDetailCallback posts it
 * to the UI thread when its request finishes. The loading dialog is read from the Ref holder only
 * when run executes, so it sees a dialog assigned after this runnable was built.
 */
package app.attendance.handlers;

import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;
import com.xuexiang.xui.widget.dialog.LoadingDialog;
import kotlin.jvm.internal.Ref;

public final class DismissDialogsRunnable implements Runnable {
    public final Ref.ObjectRef loadingDialog;
    public final MaterialDialog dialog;

    public DismissDialogsRunnable(Ref.ObjectRef loadingDialog, MaterialDialog dialog) {
        this.loadingDialog = loadingDialog;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        Ref.ObjectRef loadingDialogRef = this.loadingDialog;
        MaterialDialog messageDialog = this.dialog;
        y1.g.s(loadingDialogRef, "$loadingDialog");
        y1.g.s(messageDialog, "$dialog");
        ((LoadingDialog) loadingDialogRef.element).dismiss();
        messageDialog.dismiss();
    }
}
