/*
 * Handles the confirm button of the account-cancellation dialog: it closes the dialog, shows a
 * loading dialog, and posts the stored reason as the "Reason" field of a JSON body to the user
 * lock endpoint. The reply goes through MyApiCallback into an AccountCancellationCallback, which
 * receives the same two activities and the loading dialog.
 */
package app.attendance.handlers;

import com.zalsatro.attendance.AccountCancellationActivity;

import util.ApiUtils;
import com.xuexiang.xui.widget.dialog.LoadingDialog;
import app.ui.UiUtils;
import app.util.MyApiCallback;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;
import com.xuexiang.xui.widget.dialog.materialdialog.DialogAction;
import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class AccountCancelDialogListener implements MaterialDialog.SingleButtonCallback {
    public final String reason;
    public final AccountCancellationActivity owner, activity;

    public AccountCancelDialogListener(AccountCancellationActivity activity, String reason, AccountCancellationActivity owner) {
        this.activity = activity;
        this.reason = reason;
        this.owner = owner;
    }

    @Override
    public final void onClick(MaterialDialog dialog, DialogAction it) {
        AccountCancellationActivity activity = this.activity;
        String reason = this.reason;
        AccountCancellationActivity owner = this.owner;
        int initMarker = AccountCancellationActivity.initMarker;
        y1.g.s(activity, "$act");
        y1.g.s(owner, "this$0");
        y1.g.s(dialog, "dialog");
        // The confirm dialog is dismissed before the loading dialog appears, so only one dialog is
        // on screen while the request runs.
        dialog.dismiss();
        LoadingDialog loadingDialog = UiUtils.createLoading(activity, "正在注销，请稍等...");
        loadingDialog.performShow();
        y1.g.r(reason, "reason");
        // The request is enqueued, so onClick returns at once. The reason is sent unchanged,
        // including when it is empty.
        ApiUtils.postJson("https://attendance-api.example/api/User/Lock", MapsKt.mapOf(new Pair<>("Reason", reason))).enqueue(new MyApiCallback(new AccountCancellationCallback(activity, owner, loadingDialog), activity));
    }
}
