package app.attendance.handlers;

import com.zalsatro.attendance.ChangePasswordActivity;

import network.ResultCallback;

public final class ChangePasswordFailureHandler extends ResultCallback {
    public final ChangePasswordActivity activity;
    public final ChangePasswordActivity activityRef;
    public final f5.b_2 loadingDialog;

    public ChangePasswordFailureHandler(ChangePasswordActivity changePasswordActivity, ChangePasswordActivity changePasswordActivity2, f5.b_2 loadingDialog2) {
        super();
        this.activity = changePasswordActivity;
        this.activityRef = changePasswordActivity2;
        this.loadingDialog = loadingDialog2;
    }

    @Override
    public final void onFinish() {
        this.activity.requestGuard.active = false;
        this.activity.runOnUiThread(new UiTaskRunnable(this.loadingDialog, 2));
    }

    @Override
    public final void onFailure(b1.e_2 result, s9.d_2 call) {
        this.activity.runOnUiThread(new UiActionTask(this.activityRef, this.activity, 1));
    }
}
