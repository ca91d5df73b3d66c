/*
 * Launches ProjectActivity when clicked; the Intent is built from fragment's context and started
 * by owner.
 */
package setting;

import android.content.Intent;
import android.view.View;

import com.zalsatro.attendance.ProjectActivity;
import com.zalsatro.attendance.ui.setting.SettingFragment;

/** Setting tab "项目信息": opens ProjectActivity. */
public final class ProjectInfoClickListener implements View.OnClickListener {
    public final SettingFragment owner;
    public final SettingFragment fragment;

    public ProjectInfoClickListener(SettingFragment owner, SettingFragment fragment) {
        this.owner = owner;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Each click builds a fresh Intent with no extras, so ProjectActivity receives no
        // arguments from this row.
        owner.startActivity(new Intent(fragment.getContext(), ProjectActivity.class));
    }
}
