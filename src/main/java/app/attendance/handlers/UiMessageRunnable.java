/*
 * Runnable with five UI messages chosen by action, each casting activity to the screen it expects.
 * Action 0 tells AppUpgradeActivity the download failed and reveals the manual-install button.
 * Action 1 warns ChangePasswordActivity that the two new passwords differ and focuses the confirm
 * field. Action 2 toasts a successful registration, and 3 toasts whether the app runs in the
 * development or production environment. Any other value shows a network error toast. It touches
 * views, so callers post it with runOnUiThread.
 */
package app.attendance.handlers;

import android.app.Activity;
import android.view.View;

import com.zalsatro.attendance.App;
import com.zalsatro.attendance.AppUpgradeActivity;
import com.zalsatro.attendance.ChangePasswordActivity;
import com.zalsatro.attendance.RegisterActivity;
import com.zalsatro.attendance.VersionActivity;

import com.zalsatro.attendance.databinding.ActivityChangePasswordBinding;
import app.ui.UiUtils;

public final class UiMessageRunnable implements Runnable {
    public final int action;
    /**
     * Must be the activity type its action casts to; only the default branch accepts any Activity.
     */
    public final Activity activity;

    public UiMessageRunnable(Activity activity2, int action) {
        this.action = action;
        this.activity = activity2;
    }

    @Override
    public final void run() {
        switch(this.action) {
            case 0:
                AppUpgradeActivity appUpgradeActivity = (AppUpgradeActivity) this.activity;
                y1.g.s(appUpgradeActivity, "this$0");
                appUpgradeActivity.getTvMsg().setText("下载出错，请点击手动安装");
                // Unlike UiTaskRunnable action 0, this also shows the manual-install button.
                appUpgradeActivity.getBtnManualInstallation().setVisibility(View.VISIBLE);
                return;
            case 1:
                ChangePasswordActivity changePasswordActivity = (ChangePasswordActivity) this.activity;
                y1.g.s(changePasswordActivity, "this$0");
                UiUtils.toast(changePasswordActivity, "两次输入的新密码不一致，请重新输入").show();
                ActivityChangePasswordBinding binding = changePasswordActivity.binding;
                y1.g.p(binding);
                // Moves focus to the confirm field so the user can retype the mismatched password.
                binding.confirmPasswordInput.requestFocus();
                return;
            case 2:
                RegisterActivity registerActivity = (RegisterActivity) this.activity;
                y1.g.s(registerActivity, "$act");
                UiUtils.toast(registerActivity, "注册成功").show();
                return;
            case 3:
                VersionActivity versionActivity = (VersionActivity) this.activity;
                y1.g.s(versionActivity, "$act");
                StringBuilder message = new StringBuilder("现在是");
                // App.isDebug picks the label: true appends 开发环境 (development), false 生产环境
                // (production).
                message.append(App.isDebug ? "开发环境" : "生产环境");
                UiUtils.toast(versionActivity, message.toString()).show();
                return;
            // Any action outside 0 to 3 lands here, and no cast is made, so any activity works.
            default:
                Activity activity2 = this.activity;
                y1.g.s(activity2, "$act");
                UiUtils.errorToast(activity2, "网络连接异常，请检查网络链接。").show();
        }
    }
}
