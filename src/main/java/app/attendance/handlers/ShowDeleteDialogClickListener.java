/*
 * Click listener for the delete action on a worker-detail screen. It only posts
 * ShowDeleteConfirmTask to the UI thread with its four captured values, so nothing is deleted
 * until the user confirms in that dialog.
 */
package app.attendance.handlers;

import android.view.View;

import com.zalsatro.attendance.SupervisorWorkerDetailActivity;

import com.zalsatro.attendance.databinding.ActivitySupervisorWorkerDetailBinding;
import intrinsics.KotlinIntrinsics;

public final class ShowDeleteDialogClickListener implements View.OnClickListener {
    public final SupervisorWorkerDetailActivity activity;

    /**
     * Unlike the activities and the binding, this is not null-checked in onClick; it is passed on
     * as is.
     */
    public final String userId;

    public final ActivitySupervisorWorkerDetailBinding item;
    public final SupervisorWorkerDetailActivity host;

    public ShowDeleteDialogClickListener(SupervisorWorkerDetailActivity activity, String userId, ActivitySupervisorWorkerDetailBinding item, SupervisorWorkerDetailActivity host) {
        this.activity = activity;
        this.userId = userId;
        this.item = item;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        SupervisorWorkerDetailActivity activity = this.activity;
        String userId = this.userId;
        ActivitySupervisorWorkerDetailBinding item = this.item;
        SupervisorWorkerDetailActivity host = this.host;
        int i = SupervisorWorkerDetailActivity.NO_FLAG;
        KotlinIntrinsics.checkNotNullParameter(activity, "$act");
        KotlinIntrinsics.checkNotNullParameter(item, "$this_apply");
        KotlinIntrinsics.checkNotNullParameter(host, "this$0");
        // runOnUiThread runs the task immediately when called on the main thread, where click
        // callbacks arrive, so the dialog appears within this click.
        activity.runOnUiThread(new ShowDeleteConfirmTask(activity, userId, item, host));
    }
}
