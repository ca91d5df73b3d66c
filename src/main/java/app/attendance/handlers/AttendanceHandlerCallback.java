/*
 * Handler callback that drives the attendance screen's no-face countdown. Each message with what
 * == 3 shows the remaining seconds in the tip view and decrements countdownSeconds. When the shown
 * value was 0, it stops the timer, clears the countdown and recognition state, relabels the button
 * and hides the tip.
 */
package app.attendance.handlers;

import android.os.Handler;
import android.os.Message;

import com.zalsatro.attendance.AttendanceActivity;

import intrinsics.KotlinIntrinsics;
import util.ApiUtils;

public final class AttendanceHandlerCallback implements Handler.Callback {
    public final AttendanceActivity activity;

    public AttendanceHandlerCallback(AttendanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean handleMessage(Message msg) {
        AttendanceActivity activity = this.activity;
        int i = AttendanceActivity.DEFAULT_VALUE;
        KotlinIntrinsics.checkParam(activity, "this$0");
        KotlinIntrinsics.checkParam(msg, "msg");
        if (msg.what == 3) {
            activity.getTvTip().setText("未检测到人脸，" + activity.countdownSeconds + "秒后暂停考勤");
            // The check uses the value from before the decrement. A countdown starting at 3 shows
            // 3, 2, 1, 0, pauses on the fourth tick and leaves countdownSeconds at -1.
            int i2 = activity.countdownSeconds;
            activity.countdownSeconds = i2 - 1;
            // Countdown finished: pause attendance.
            if (i2 == 0) {
                activity.countdownTimer.cancel();
                activity.countdownStarted = false;
                // Resets firstFaceTime to the largest long value, which is above any real
                // millisecond timestamp.
                activity.firstFaceTime = Long.MAX_VALUE;
                activity.recognizing = false;
                activity.setButtonState("继续");
                ApiUtils.hideView(activity.getTvTip());
            }
        }
        // Every message, including other what codes, is reported as handled.
        return true;
    }
}
