package app.attendance.handlers;

import android.app.Activity;

import com.zalsatro.attendance.AttendanceActivity;

import app.callback.ResultCallback;

public final class UiThreadResultCallback extends ResultCallback {
    public final AttendanceActivity activity;

    public UiThreadResultCallback(AttendanceActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onResult(b1.e_2 result, s9.d_2 call) {
        Activity activity = this.activity;
        activity.runOnUiThread(new MessageRunnable(result, activity, 0));
    }
}
