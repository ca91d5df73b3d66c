package app.attendance.handlers;

import com.zalsatro.attendance.RegisterActivity;

import app.dialog.LoadingDialog;
import app.ui.UiUtils;

/**
 * Runnable that shows the registration loading dialog and stores it in loadingHolder.k, so other
 * code sharing the holder reaches the same dialog.
 */
public final class ShowRegisterLoadingTask implements Runnable {
    public final t6.u_2 loadingHolder;
    public final RegisterActivity activity;

    public ShowRegisterLoadingTask(t6.u_2 loadingHolder, RegisterActivity activity) {
        this.loadingHolder = loadingHolder;
        this.activity = activity;
    }

    @Override
    public final void run() {
        t6.u_2 loadingHolder = this.loadingHolder;
        RegisterActivity activity = this.activity;
        y1.g.s(loadingHolder, "$loadingDialog");
        y1.g.s(activity, "$act");
        LoadingDialog loadingDialog = UiUtils.createLoading(activity, "正在注册，请稍等...");
        loadingHolder.k = loadingDialog;
        loadingDialog.display();
    }
}
