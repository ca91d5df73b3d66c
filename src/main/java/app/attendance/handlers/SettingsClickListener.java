/*
 * Companion to MenuClickListener that covers the same screens with different actions. Kinds 0 and
 * 3 open a second web page through ACTION_VIEW, and kind 1 opens the account cancellation screen.
 * Kind 2 opens the upgrade screen's downloadApkUrl in an external viewer. Any other kind calls
 * handleAttendanceClick(false) on HomeFragment.
 */
package app.attendance.handlers;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.zalsatro.attendance.AboutActivity;
import com.zalsatro.attendance.AccountCancellationActivity;
import com.zalsatro.attendance.AccountManageActivity;
import com.zalsatro.attendance.AppUpgradeActivity;
import com.zalsatro.attendance.LoginActivity;
import com.zalsatro.attendance.ui.home.HomeFragment;

import intrinsics.KotlinIntrinsics;

public final class SettingsClickListener implements View.OnClickListener {
    /**
     * Decides the cast in onClick; target must be of the screen type that matches its kind.
     */
    public final int kind;
    public final Object target;

    public SettingsClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                AboutActivity activity = (AboutActivity) this.target;
                int i = AboutActivity.DEFAULT_VALUE;
                KotlinIntrinsics
                        .checkParam(activity, "this$0");
                activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://attendance.api.example/html/policy.html")));
                break;
            case 1:
                AccountManageActivity activity2 = (AccountManageActivity) this.target;
                int i2 = AccountManageActivity.DEFAULT_VALUE;
                KotlinIntrinsics
                        .checkParam(activity2, "$act");
                activity2.startActivity(new Intent(activity2, AccountCancellationActivity.class));
                break;
            case 2:
                AppUpgradeActivity activity3 = (AppUpgradeActivity) this.target;
                int i3 = AppUpgradeActivity.INITIAL_STATE;
                KotlinIntrinsics
                        .checkParam(activity3, "this$0");
                // The link is read at click time, so the current value of downloadApkUrl is used.
                Uri uri = Uri.parse(activity3.downloadApkUrl);
                KotlinIntrinsics.checkExpr(uri, "parse(downloadApkUrl)");
                // The download is left to whichever app handles the link; this screen does not
                // fetch the file itself.
                activity3.startActivity(new Intent("android.intent.action.VIEW", uri));
                break;
            case 3:
                LoginActivity activity4 = (LoginActivity) this.target;
                int i4 = LoginActivity.DEFAULT_VALUE;
                KotlinIntrinsics
                        .checkParam(activity4, "this$0");
                activity4.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://attendance.api.example/html/policy.html")));
                break;
            default:
                HomeFragment fragment = (HomeFragment) this.target;
                int i5 = HomeFragment.defaultPage;
                KotlinIntrinsics
                        .checkParam(fragment, "this$0");
                fragment.handleAttendanceClick(false);
                break;
        }
    }
}
