/*
 * Handles the outcome of an account-cancellation request on the UI thread. A success response goes
 * to AccountCancelResultTask together with both activities. A failure only posts
 * DismissLoadingTask to close the loading dialog.
 */
package app.attendance.handlers;

import com.zalsatro.attendance.AccountCancellationActivity;

import app.callback.ResultCallback;
import okhttp3.Call;
import com.alibaba.fastjson.JSONObject;
import com.xuexiang.xui.widget.dialog.LoadingDialog;

public final class AccountCancellationCallback extends ResultCallback {
    public final AccountCancellationActivity activity;
    public final AccountCancellationActivity hostActivity;
    public final LoadingDialog dialog;


    public AccountCancellationCallback(AccountCancellationActivity activity,AccountCancellationActivity hostActivity,LoadingDialog dialog) {
        this.activity = activity;
        this.hostActivity = hostActivity;
        this.dialog = dialog;
    }

    @Override
    public final void onSuccess(JSONObject jsonObjectNode, Call apiCall) {
        // Handling is posted through runOnUiThread so the task touches views on the main thread,
        // whatever thread delivered the response.
        activity.runOnUiThread(new AccountCancelResultTask(jsonObjectNode,activity,hostActivity));
    }

    @Override
    public final void onFailure() {
        // The failure path passes no error details on; only the dialog and kind 0 reach
        // DismissLoadingTask.
        activity.runOnUiThread(new DismissLoadingTask(dialog, 0));
    }
}
