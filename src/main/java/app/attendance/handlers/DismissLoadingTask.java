/*
 * Runnable that dismisses a loading dialog when it runs, so it can be posted to another thread's
 * queue. kind selects one of two branches, and both dismiss the same dialog.
 */
package app.attendance.handlers;

import com.xuexiang.xui.widget.dialog.LoadingDialog;

public final class DismissLoadingTask implements Runnable {
    public final int kind;
    public final LoadingDialog loadingDialog;

    /**
     * Any kind other than 0 falls to the default branch.
     */
    public DismissLoadingTask(LoadingDialog loadingDialog, int kind) {
        this.kind = kind;
        this.loadingDialog = loadingDialog;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                LoadingDialog loading = this.loadingDialog;
                y1.g.s(loading, "$loading");
                loading.dismiss();
                return;
            }
            default: {
                LoadingDialog loading = this.loadingDialog;
                y1.g.s(loading, "$loadingDialog");
                loading.dismiss();
                return;
            }
        }
    }
}
