/*
 * Runnable whose integer kind picks one of five UI reactions on target: prompt for the current
 * password and focus that field, dismiss a dialog, show a missing location permission hint on the
 * init screen, warn that permissions are missing, or show a network error toast. As in the other
 * kind-switched runnables here, each case casts target before using it, so the target's runtime
 * type has to match the kind.
 */
package app.attendance.handlers;

import android.app.Activity;

import com.zalsatro.attendance.ChangePasswordActivity;
import com.zalsatro.attendance.InitActivity;
import com.zalsatro.attendance.PermissionManageActivity;

import com.zalsatro.attendance.databinding.ActivityChangePasswordBinding;
import app.ui.UiUtils;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ToastRunnable implements Runnable {

    public final int kind;
    public final Object target;

    public ToastRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (kind) {
            case 0:
                ChangePasswordActivity changePasswordActivity = (ChangePasswordActivity) target;
                int i = ChangePasswordActivity.STATE_FLAG;
                Intrinsics.checkNotNullParameter(changePasswordActivity, "this$0");
                UiUtils.createToast(changePasswordActivity, "请输入当前密码").show();
                // binding must be set by this point. checkNotNull throws after the toast has
                // already been shown; otherwise focus moves to the old password field.
                ActivityChangePasswordBinding changePasswordBinding = changePasswordActivity.binding;
                Intrinsics.checkNotNull(changePasswordBinding);
                changePasswordBinding.etOldPassword.requestFocus();
                return;

            case 1:
                // Kind 1 only dismisses the dialog and does nothing else with it.
                MaterialDialog messageDialog = (MaterialDialog) target;
                Intrinsics.checkNotNullParameter(messageDialog, "$dialog");
                messageDialog.dismiss();
                return;

            case 2:
                InitActivity initActivity = (InitActivity) target;
                Intrinsics.checkNotNullParameter(initActivity, "this$0");
                int i2 = InitActivity.STATE_FLAG;
                initActivity.getTvTip().setText("无定位权限，请授权应用定位权限。");
                return;

            case 3:
                PermissionManageActivity permissionManageActivity = (PermissionManageActivity) target;
                List<PermissionGroup> list = PermissionManageActivity.permissionGroups;
                Intrinsics.checkNotNullParameter(permissionManageActivity, "this$0");
                UiUtils.createErrorToast(permissionManageActivity, "应用缺少部分权限，部分功能不能正常使用，请到权限管理中授权。").show();
                return;

            default:
                // The default case also covers any kind above 3 or below 0, and target only needs
                // to be an Activity.
                Activity activity = (Activity) target;
                Intrinsics.checkNotNullParameter(activity, "$act");
                UiUtils.createErrorToast(activity, "网络连接异常，请检查网络链接。").show();
                return;
        }
    }
}
