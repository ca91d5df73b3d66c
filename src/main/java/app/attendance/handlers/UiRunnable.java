/*
 * Runs one of five fixed UI actions chosen by type, each casting owner to the activity it needs.
 * Types 0 and 1 show validation toasts. Type 1 backs the 10-character check in
 * ActivityClickListener and also focuses the new-password field. Type 2 refreshes a list adapter,
 * type 3 hides the login loading dialog, and any other type shows a fixed error toast.
 */
package app.attendance.handlers;

import android.app.Activity;
import android.app.Dialog;

import com.zalsatro.attendance.AttendanceActivity;
import com.zalsatro.attendance.ChangePasswordActivity;
import com.zalsatro.attendance.LoginActivity;

import app.ui.UiUtils;

public final class UiRunnable implements Runnable {
    public final int type;
    public final Activity owner;

    public UiRunnable(Activity activity, int type) {
        this.type = type;
        this.owner = activity;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0: {
                AttendanceActivity activity = (AttendanceActivity) this.owner;
                UiUtils.toast(activity, "\u672a\u83b7\u53d6\u5230\u4f4d\u7f6e\u4fe1\u606f\uff0c\u4e0d\u80fd\u8fdb\u884c\u8003\u52e4").show();
                return;
            }
            case 1: {
                ChangePasswordActivity activity = (ChangePasswordActivity) this.owner;
                UiUtils.toast(activity, "\u65b0\u5bc6\u7801\u4e0d\u80fd\u5c0f\u4e8e10\u4e2a\u5b57\u7b26").show();
                // Focus moves to the field that failed the 10-character minimum, so the user can
                // correct it directly.
                activity.binding.petNewPassword.requestFocus();
                return;
            }
            case 2: {
                RefreshListPage activity = (RefreshListPage) this.owner;
                // Every row of the page's adapter is rebound.
                activity.getCommonRecyclerAdapter().notifyDataSetChanged();
                return;
            }
            case 3: {
                LoginActivity activity = (LoginActivity) this.owner;
                Dialog dialog = activity.loadingDialog;
                // The dialog may not exist yet, hence the null check. hide() keeps the dialog
                // object so it can be shown again.
                if (dialog != null) {
                    dialog.hide();
                }
                return;
            }
            default: {
                Activity activity = this.owner;
                UiUtils.errorToast(activity, "\u7f51\u7edc\u8bf7\u6c42\u5931\u8d25").show();
                return;
            }
        }
    }
}
