/*
 * Runnable that creates the registration loading dialog, stores it in a shared Kotlin ObjectRef,
 * then shows it. Any code holding the same ref can reach the dialog afterwards.
 */
package app.attendance.handlers;

import com.zalsatro.attendance.RegisterActivity;

import com.xuexiang.xui.widget.dialog.LoadingDialog;
import app.ui.UiUtils;
import kotlin.jvm.internal.Ref;

public final class ShowRegisterLoadingTask implements Runnable {
    public final Ref.ObjectRef loadingHolder;
    public final RegisterActivity activity;

    public ShowRegisterLoadingTask(Ref.ObjectRef loadingHolder, RegisterActivity activity) {
        this.loadingHolder = loadingHolder;
        this.activity = activity;
    }

    @Override
    public final void run() {
        Ref.ObjectRef loadingHolder = this.loadingHolder;
        RegisterActivity activity = this.activity;
        y1.g.s(loadingHolder, "$loadingDialog");
        y1.g.s(activity, "$act");
        LoadingDialog loadingDialog = UiUtils.createLoading(activity, "正在注册，请稍等...");
        // The ref is filled before show(), so it already holds the dialog once the dialog is
        // visible; until this runs, element keeps its earlier value.
        loadingHolder.element = loadingDialog;
        loadingDialog.show();
    }
}
