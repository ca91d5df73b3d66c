/*
 * Handles the reply to the map-area check that LocationCheckRunnable posts. A true Data field
 * opens AttendanceActivity, carrying the direction and the project department ids and names from
 * parentActivity, then finishes the init screen. A false value instead runs ActionRunnable kind 1
 * on the init screen's UI thread.
 */
package app.attendance.handlers;

import android.content.Intent;

import com.zalsatro.attendance.AttendanceActivity;
import com.zalsatro.attendance.InitActivity;

import app.callback.ResultCallback;
import com.alibaba.fastjson.JSONObject;
import okhttp3.Call;

public final class InitLoginCallback extends ResultCallback {
    public final InitActivity activity;
    public final InitActivity parentActivity;

    public InitLoginCallback(InitActivity activity, InitActivity parentActivity) {
        this.activity = activity;
        this.parentActivity = parentActivity;
    }

    @Override
    public final void onSuccess(JSONObject response, Call call) {
        Boolean data = response.getBoolean("Data");
        y1.g.r(data, "response.getBoolean(\"Data\")");
        if (data.booleanValue()) {
            Intent intent = new Intent(this.activity, AttendanceActivity.class);
            // The extras come from parentActivity while the intent is built and started from
            // activity; LocationCheckRunnable passes these as two separate InitActivity
            // references.
            intent.putExtra("direction", this.parentActivity.direction);
            intent.putExtra("projectApartmentIds", this.parentActivity.projectApartmentIds);
            intent.putExtra("projectApartmentNames", this.parentActivity.projectApartmentNames);
            intent.setFlags(131072);
            this.activity.startActivity(intent);
            // Finishing right after startActivity keeps the init screen from staying behind the
            // attendance screen.
            this.activity.finish();
            return;
        }
        InitActivity initActivity = this.activity;
        initActivity.runOnUiThread(new ActionRunnable(initActivity, 1));
    }
}
