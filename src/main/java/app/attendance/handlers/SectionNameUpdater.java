/*
 * Runnable that updates ProjectActivity's section name view with project's SectionName.
 * sourceProject serves only in the guard that decides whether the write happens.
 */
package app.attendance.handlers;

import com.zalsatro.attendance.ProjectActivity;

import app.databinding.ProjectBinding;

public final class SectionNameUpdater implements Runnable {
    public final b1.e_2 sourceProject;
    public final b1.e_2 project;
    public final ProjectActivity activity;

    public SectionNameUpdater(b1.e_2 sourceProject, b1.e_2 project, ProjectActivity activity) {
        this.sourceProject = sourceProject;
        this.project = project;
        this.activity = activity;
    }

    @Override
    public final void run() {
        b1.e_2 sourceProject = this.sourceProject;
        b1.e_2 project = this.project;
        ProjectActivity activity = this.activity;
        int sectionCode = ProjectActivity.sectionCode;
        y1.g.s(sourceProject, "$this_apply");
        y1.g.s(project, "$project");
        y1.g.s(activity, "this$0");
        // Only refresh the label when the section name has changed
        if (!y1.g.h(sourceProject.E("SectionName"), project.E("SectionName"))) {
            // A null binding leads to throw null, so run fails with NullPointerException instead
            // of skipping the update.
            ProjectBinding binding = activity.binding;
            if (binding == null) {
                y1.g.p0("binding");
                throw null;
            }
            // The new text comes from project, not from sourceProject.
            binding.sectionNameView.setText(project.E("SectionName"));
        }
    }
}
