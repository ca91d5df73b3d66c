/*
 * Opens AboutActivity on click, building the Intent from fragment's context and starting it
 * through owner.
 */
package setting;

import android.content.Intent;
import android.view.View;

import com.zalsatro.attendance.AboutActivity;
import com.zalsatro.attendance.ui.setting.SettingFragment;

/** Setting tab "关于": opens AboutActivity. */
public final class AboutClickListener implements View.OnClickListener {
    public final SettingFragment owner;
    public final SettingFragment fragment;

    public AboutClickListener(SettingFragment owner, SettingFragment fragment) {
        this.owner = owner;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Both fields may hold the same fragment: startActivity goes through owner, while the
        // Intent's context comes from fragment.
        owner.startActivity(new Intent(fragment.getContext(), AboutActivity.class));
    }
}
