package app.attendance.handlers;

import com.zalsatro.attendance.AccountCancellationActivity;

import app.api.ApiUtils;
import app.dialog.LoadingDialog;
import app.ui.UiUtils;
import app.util.MyApiCallback;

/**
 * Dialog action for the cancel confirmation. It dismisses the dialog, shows a loading dialog and
 * posts the reason to the User/Lock endpoint. AccountCancellationCallback is handed the loading
 * dialog and both activities.
 */
public final class AccountCancelDialogListener implements h5.h_2.d_2 {
    public final String reason;
    public final AccountCancellationActivity owner, activity;

    public AccountCancelDialogListener(AccountCancellationActivity activity, String reason, AccountCancellationActivity owner) {
        this.activity = activity;
        this.reason = reason;
        this.owner = owner;
    }

    @Override
    public final void b(h5.h_2 dialog, h5.b_2 it) {
        AccountCancellationActivity activity = this.activity;
        String reason = this.reason;
        AccountCancellationActivity owner = this.owner;
        int initMarker = AccountCancellationActivity.initMarker;
        y1.g.s(activity, "$act");
        y1.g.s(owner, "this$0");
        y1.g.s(dialog, "dialog");
        // The confirmation closes before the loading dialog opens, so the two are never on screen
        // together.
        dialog.dismiss();
        LoadingDialog loadingDialog = UiUtils.createLoading(activity, "正在注销，请稍等...");
        loadingDialog.display();
        y1.g.r(reason, "reason");
        ((w9.e_2) ApiUtils.client.postJson("https://attendance-api.example/api/User/Lock", ApiUtils.p0(new f6.g<>("Reason", reason)))).x(new MyApiCallback(new AccountCancellationCallback(activity, owner, loadingDialog), activity));
    }
}
