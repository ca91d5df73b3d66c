/*
 * Starts ChangePasswordActivity on click, taking the Intent's context from fragment and launching
 * it through owner's startActivity.
 */
package setting;

import android.content.Intent;
import android.view.View;

import com.zalsatro.attendance.ChangePasswordActivity;
import com.zalsatro.attendance.ui.setting.SettingFragment;

/** Setting tab "修改密码": opens ChangePasswordActivity. */
public final class ChangePasswordClickListener implements View.OnClickListener {
    public final SettingFragment owner;
    public final SettingFragment fragment;

    public ChangePasswordClickListener(SettingFragment owner, SettingFragment fragment) {
        this.owner = owner;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // getContext is null when the fragment is not attached to a host, so this click relies on
        // the fragment being attached.
        owner.startActivity(new Intent(fragment.getContext(), ChangePasswordActivity.class));
    }
}
