/*
 * On click, launches PermissionManageActivity through owner's startActivity, with an Intent built
 * on fragment's context.
 */
package setting;

import android.content.Intent;
import android.view.View;

import com.zalsatro.attendance.PermissionManageActivity;
import com.zalsatro.attendance.ui.setting.SettingFragment;

/** Setting tab "权限管理": opens PermissionManageActivity. */
public final class PermissionManageClickListener implements View.OnClickListener {
    public final SettingFragment owner;
    public final SettingFragment fragment;

    /**
     * owner and fragment are kept apart: owner starts the activity and fragment only supplies the
     * context, so they may be two different fragments.
     */
    public PermissionManageClickListener(SettingFragment owner, SettingFragment fragment) {
        this.owner = owner;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        owner.startActivity(new Intent(fragment.getContext(), PermissionManageActivity.class));
    }
}
