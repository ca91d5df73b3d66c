/*
 * ResultCallback for AttendanceActivity that moves each successful JSON result to the UI thread by
 * posting a MessageRunnable with action code 0.
 */
package app.attendance.handlers;

import android.app.Activity;

import com.zalsatro.attendance.AttendanceActivity;

import app.callback.ResultCallback;
import com.alibaba.fastjson.JSONObject;
import okhttp3.Call;

public final class UiThreadResultCallback extends ResultCallback {
    public final AttendanceActivity activity;

    public UiThreadResultCallback(AttendanceActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onSuccess(JSONObject result, Call call) {
        Activity activity = this.activity;
        // runOnUiThread runs the task at once when already on the UI thread and queues it
        // otherwise.
        activity.runOnUiThread(new MessageRunnable(result, activity, 0));
    }
}
