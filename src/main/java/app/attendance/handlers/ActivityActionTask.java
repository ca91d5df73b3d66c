/*
 * Runnable that carries two UI actions on one target/payload pair, chosen by action. Action 0
 * shows an error toast on an AttendanceActivity, using the payload as the message. Any other value
 * writes the payload project's "SectionName" into the ProjectActivity's section name view. Target
 * and payload must have the types that the chosen branch casts to, or run throws
 * ClassCastException.
 */
package app.attendance.handlers;

import com.zalsatro.attendance.AttendanceActivity;
import com.zalsatro.attendance.ProjectActivity;

import com.zalsatro.attendance.databinding.ActivityProjectBinding;
import app.ui.UiUtils;
import com.alibaba.fastjson.JSONObject;

public final class ActivityActionTask implements Runnable {
    public final int action;
    public final Object payload;
    public final BaseActivity target;

    public ActivityActionTask(BaseActivity target, Object payload, int action) {
        this.action = action;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0: {
                AttendanceActivity act = (AttendanceActivity) this.target;
                String msg = (String) this.payload;
                y1.g.s(act, "$act");
                y1.g.s(msg, "$msg");
                UiUtils.errorToast(act, msg).show();
                return;
            }
            default: {
                ProjectActivity activity = (ProjectActivity) this.target;
                JSONObject project = (JSONObject) this.payload;
                int sectionCode = ProjectActivity.sectionCode;
                y1.g.s(activity, "this$0");
                y1.g.s(project, "$project");
                ActivityProjectBinding binding = activity.binding;
                // A null binding never reaches setText. The branch ends in throw null, which
                // raises NullPointerException if the preceding call returns.
                if (binding == null) {
                    y1.g.p0("binding");
                    throw null;
                }
                binding.sectionNameView.setText(project.getString("SectionName"));
            }
        }
    }
}
