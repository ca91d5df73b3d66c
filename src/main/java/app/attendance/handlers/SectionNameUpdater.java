package app.attendance.handlers;

import com.zalsatro.attendance.ProjectActivity;

import com.zalsatro.attendance.databinding.ActivityProjectBinding;
import com.alibaba.fastjson.JSONObject;

/**
 * Runnable that puts the new project's SectionName on the activity's section label, but only when
 * it differs from the source project's value.
 */
public final class SectionNameUpdater implements Runnable {
    public final JSONObject sourceProject;
    public final JSONObject project;
    public final ProjectActivity activity;

    public SectionNameUpdater(JSONObject sourceProject, JSONObject project, ProjectActivity activity) {
        this.sourceProject = sourceProject;
        this.project = project;
        this.activity = activity;
    }

    @Override
    public final void run() {
        JSONObject sourceProject = this.sourceProject;
        JSONObject project = this.project;
        ProjectActivity activity = this.activity;
        int sectionCode = ProjectActivity.sectionCode;
        y1.g.s(sourceProject, "$this_apply");
        y1.g.s(project, "$project");
        y1.g.s(activity, "this$0");
        // Only refresh the label when the section name has changed
        if (!y1.g.h(sourceProject.getString("SectionName"), project.getString("SectionName"))) {
            ActivityProjectBinding binding = activity.binding;
            // A null binding ends in throw null, so the label is only set once the view has been
            // bound.
            if (binding == null) {
                y1.g.p0("binding");
                throw null;
            }
            binding.sectionNameView.setText(project.getString("SectionName"));
        }
    }
}
