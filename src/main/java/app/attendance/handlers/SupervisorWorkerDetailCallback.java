package app.attendance.handlers;

import com.zalsatro.attendance.SupervisorWorkerDetailActivity;

import app.callback.ResultCallback;
import com.zalsatro.attendance.databinding.ActivitySupervisorWorkerDetailBinding;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;
import com.alibaba.fastjson.JSONObject;
import com.xuexiang.xui.widget.dialog.LoadingDialog;
import kotlin.jvm.internal.Ref;
import okhttp3.Call;

/**
 * Response callback for a request made from the worker detail screen that handles both the finish
 * and success events. onFinish posts DismissDialogsRunnable so the loading dialog and message
 * dialog close on the UI thread. onSuccess posts UiUpdateRunnable kind 1 with the binding to
 * update the screen. Neither method reads the response body.
 */
public final class SupervisorWorkerDetailCallback extends ResultCallback {
    public final SupervisorWorkerDetailActivity activity;
    public final ActivitySupervisorWorkerDetailBinding binding;
    public final SupervisorWorkerDetailActivity parentActivity;
    /**
     * Held as a Ref rather than the dialog itself, so the dialog that gets dismissed is whichever
     * one the holder contains when onFinish posts.
     */
    public final Ref.ObjectRef<LoadingDialog> loadingDialog;
    public final MaterialDialog dialog;

    public SupervisorWorkerDetailCallback(SupervisorWorkerDetailActivity activity, ActivitySupervisorWorkerDetailBinding binding, SupervisorWorkerDetailActivity parentActivity, Ref.ObjectRef<LoadingDialog> loadingDialog, MaterialDialog dialog) {
        this.activity = activity;
        this.binding = binding;
        this.parentActivity = parentActivity;
        this.loadingDialog = loadingDialog;
        this.dialog = dialog;
    }

    @Override
    public final void onFinish() {
        // Posts through parentActivity, while onSuccess posts through activity; both are
        // SupervisorWorkerDetailActivity references supplied by the caller.
        this.parentActivity.runOnUiThread(new DismissDialogsRunnable(this.loadingDialog, this.dialog));
    }

    @Override
    public final void onSuccess(JSONObject response, Call call) {
        SupervisorWorkerDetailActivity detailActivity = this.activity;
        ActivitySupervisorWorkerDetailBinding detailBinding = this.binding;
        detailActivity.runOnUiThread(new UiUpdateRunnable(detailActivity, detailBinding, 1));
    }
}
