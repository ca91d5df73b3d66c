/*
 * Request callback for the password change. On success it posts a UiActionTask built from the two
 * activity references to the UI thread. When the request finishes, it clears the submit lock and
 * hides the loading dialog.
 */
package app.attendance.handlers;

import com.zalsatro.attendance.ChangePasswordActivity;

import app.callback.ResultCallback;
import com.xuexiang.xui.widget.dialog.LoadingDialog;
import com.alibaba.fastjson.JSONObject;
import okhttp3.Call;

public final class ChangePasswordFailureHandler extends ResultCallback {
    public final ChangePasswordActivity activity;
    public final ChangePasswordActivity activityRef;
    public final LoadingDialog loadingDialog;

    public ChangePasswordFailureHandler(ChangePasswordActivity changePasswordActivity, ChangePasswordActivity changePasswordActivity2, LoadingDialog loadingDialog2) {
        super();
        this.activity = changePasswordActivity;
        this.activityRef = changePasswordActivity2;
        this.loadingDialog = loadingDialog2;
    }

    @Override
    public final void onFinish() {
        // Clears the submit lock so a new submission can start, then hides the loading dialog
        // through UiTaskRunnable action 2 on the UI thread.
        this.activity.submitLock.enabled = false;
        this.activity.runOnUiThread(new UiTaskRunnable(this.loadingDialog, 2));
    }

    @Override
    public final void onSuccess(JSONObject result, Call call) {
        // UiActionTask action 1 receives activityRef and activity, in that order.
        this.activity.runOnUiThread(new UiActionTask(this.activityRef, this.activity, 1));
    }
}
