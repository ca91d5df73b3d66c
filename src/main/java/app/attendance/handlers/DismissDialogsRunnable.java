package app.attendance.handlers;

/**
 * Closes the loading dialog held in loadingDialog.k, then the message dialog.
 * SupervisorWorkerDetailCallback.onFinish posts it to the UI thread.
 */
public final class DismissDialogsRunnable implements Runnable {
    public final t6.u_2 loadingDialog;
    public final h5.h_2 dialog;

    public DismissDialogsRunnable(t6.u_2 loadingDialog, h5.h_2 dialog) {
        this.loadingDialog = loadingDialog;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        t6.u_2 loadingDialogRef = this.loadingDialog;
        h5.h_2 messageDialog = this.dialog;
        y1.g.s(loadingDialogRef, "$loadingDialog");
        y1.g.s(messageDialog, "$dialog");
        ((f5.b_2) loadingDialogRef.k).dismiss();
        messageDialog.dismiss();
    }
}
