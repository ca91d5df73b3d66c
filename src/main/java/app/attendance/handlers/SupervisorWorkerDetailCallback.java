package app.attendance.handlers;

import com.zalsatro.attendance.SupervisorWorkerDetailActivity;

import app.attendance.callback.ResultCallback;
import app.databinding.ActivitySupervisorWorkerDetailBinding;

public final class SupervisorWorkerDetailCallback extends ResultCallback {
    public final SupervisorWorkerDetailActivity activity;
    public final ActivitySupervisorWorkerDetailBinding binding;
    public final SupervisorWorkerDetailActivity parentActivity;
    public final t6.u_2<f5.b_2> loadingDialog;
    public final h5.h_2 dialog;

    public SupervisorWorkerDetailCallback(SupervisorWorkerDetailActivity activity, ActivitySupervisorWorkerDetailBinding binding, SupervisorWorkerDetailActivity parentActivity, t6.u_2<f5.b_2> loadingDialog, h5.h_2 dialog) {
        this.activity = activity;
        this.binding = binding;
        this.parentActivity = parentActivity;
        this.loadingDialog = loadingDialog;
        this.dialog = dialog;
    }

    @Override
    public final void onFinish() {
        this.parentActivity.runOnUiThread(new DismissDialogsRunnable(this.loadingDialog, this.dialog));
    }

    @Override
    public final void onSuccess(b1.e_2 response, s9.d_2 call) {
        SupervisorWorkerDetailActivity detailActivity = this.activity;
        ActivitySupervisorWorkerDetailBinding detailBinding = this.binding;
        detailActivity.runOnUiThread(new UiUpdateRunnable(detailActivity, detailBinding, 1));
    }
}
