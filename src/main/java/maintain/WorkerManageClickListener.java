/*
 * Click listener that starts SupervisorWorkerListActivity from the maintain fragment, using
 * activity as the Intent's context, but only when the fragment's workerClickHandler reports it is
 * not throttled.
 */
package maintain;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.zalsatro.attendance.SupervisorWorkerListActivity;
import com.zalsatro.attendance.ui.maintain.MaintainFragment;

/** Maintain tab "人脸采集": opens the worker list, double taps ignored. */
public final class WorkerManageClickListener implements View.OnClickListener {
    public final MaintainFragment fragment;
    public final FragmentActivity activity;

    public WorkerManageClickListener(MaintainFragment fragment, FragmentActivity activity) {
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // isThrottled is asked on every tap; a tap for which it returns true starts nothing.
        if (!fragment.workerClickHandler.isThrottled()) {
            fragment.startActivity(new Intent(activity, SupervisorWorkerListActivity.class));
        }
    }
}
