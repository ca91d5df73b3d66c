/*
 * One click listener class that serves several screens: kind selects which screen type target is
 * cast to and what the click does. Kinds 0 and 3 open the same web page in a viewer app. Kind 1
 * shows a two-button confirmation dialog on the account screen, and kind 2 opens the permission
 * management screen. Kind 4 starts an update check, and every other kind calls
 * handleAttendanceClick(true) on HomeFragment.
 */
package app.attendance.handlers;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.core.UpdateChecker;

import com.zalsatro.attendance.AboutActivity;
import com.zalsatro.attendance.AccountManageActivity;
import com.zalsatro.attendance.AppUpgradeActivity;
import com.zalsatro.attendance.LoginActivity;
import com.zalsatro.attendance.PermissionManageActivity;
import com.zalsatro.attendance.VersionActivity;
import com.zalsatro.attendance.ui.home.HomeFragment;

import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;
import intrinsics.KotlinIntrinsics;

public final class MenuClickListener implements View.OnClickListener {
    /**
     * Must agree with the runtime type of target; a mismatch fails the cast in onClick with
     * ClassCastException.
     */
    public final int kind;
    public final Object target;

    public MenuClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                AboutActivity activity = (AboutActivity) this.target;
                int i = AboutActivity.DEFAULT_VALUE;
                KotlinIntrinsics.checkParam(activity, "this$0");
                // Uses an implicit ACTION_VIEW intent, so any installed app that handles the link
                // may open it.
                activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://attendance.api.example/html/protocal.html")));
                break;
            case 1:
                AccountManageActivity activity2 = (AccountManageActivity) this.target;
                int i2 = AccountManageActivity.DEFAULT_VALUE;
                KotlinIntrinsics.checkParam(activity2, "this$0");
                MaterialDialog.Builder builder = new MaterialDialog.Builder(activity2);
                builder.title = "提示";
                builder.content("您确定要登录其他账号吗？");
                builder.negativeText = "取消";
                // The negative button only dismisses; the positive button hands off to
                // LogoutConfirmListener with the activity.
                builder.onNegativeCallback = DismissOnlyListener.INSTANCE;
                builder.positiveText = "确定";
                builder.onPositiveCallback = new LogoutConfirmListener(activity2);
                builder.show();
                break;
            case 2:
                AppUpgradeActivity activity3 = (AppUpgradeActivity) this.target;
                int i3 = AppUpgradeActivity.INITIAL_STATE;
                KotlinIntrinsics.checkParam(activity3, "this$0");
                // Explicit intent to an in-app screen, started from the upgrade screen's context.
                activity3.startActivity(new Intent(activity3, PermissionManageActivity.class));
                break;
            case 3:
                LoginActivity activity4 = (LoginActivity) this.target;
                int i4 = LoginActivity.DEFAULT_VALUE;
                KotlinIntrinsics.checkParam(activity4, "this$0");
                activity4.startActivity(new Intent("android.intent.action.VIEW",
                        Uri.parse("https://attendance.api.example/html/protocal.html")));
                break;
            case 4:
                VersionActivity activity5 = (VersionActivity) this.target;
                int i5 = VersionActivity.DEFAULT_FLAG;
                KotlinIntrinsics.checkParam(activity5, "$act");
                // A new checker is created on each click, with the version screen as its context.
                new UpdateChecker(activity5).checkForUpdate();
                break;
            default:
                HomeFragment fragment = (HomeFragment) this.target;
                int i6 = HomeFragment.defaultPage;
                KotlinIntrinsics.checkParam(fragment, "this$0");
                // Passing true is what separates this from the default branch of
                // SettingsClickListener, which passes false.
                fragment.handleAttendanceClick(true);
                break;
        }
    }
}
