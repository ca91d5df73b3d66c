/*
 * Click handler shared by the attendance and registration screens: kind 0 treats target as an
 * AttendanceActivity, and any other kind treats it as a RegisterActivity. A click does something
 * only when that screen's face tracker is not busy. It then clears the screen's running flag,
 * resets the camera helper, passes an empty face list to onFacesDetected, hides the photo view and
 * sets the button label. While the tracker is busy, the click is ignored.
 */
package app.attendance.handlers;

import android.view.View;

import app.camera.CameraHelper;

import kotlin.collections.CollectionsKt;

import com.zalsatro.attendance.AttendanceActivity;
import com.zalsatro.attendance.RegisterActivity;

import intrinsics.KotlinIntrinsics;

public final class AttendanceClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick and must match the runtime type of target, or the cast there
     * fails with ClassCastException.
     */
    public final int kind;
    public final BaseActivity target;

    public AttendanceClickListener(BaseActivity target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                AttendanceActivity activity = (AttendanceActivity) this.target;
                int i = AttendanceActivity.DEFAULT_VALUE;
                KotlinIntrinsics
                        .checkParam(activity, "this$0");
                if (!activity.faceTrackerSecondary.isBusy()) {
                    activity.recognizing = false;
                    CameraHelper cameraHelper = activity.cameraHelper;
                    // The camera helper must be assigned before any click reaches this point; when
                    // it is null, throwUninitialized is called with the field name.
                    if (cameraHelper != null) {
                        cameraHelper.reset();
                        activity.onFacesDetected(CollectionsKt.emptyList());
                        // 8 is View.GONE, so the photo view is removed from the layout as well as
                        // hidden.
                        activity.getIvPhoto().setVisibility(8);
                        activity.setButtonState("考勤");
                        break;
                    } else {
                        KotlinIntrinsics.throwUninitialized("cameraHelper");
                        throw null;
                    }
                }
                break;
            default:
                RegisterActivity activity2 = (RegisterActivity) this.target;
                int i2 = RegisterActivity.DEFAULT_VALUE;
                KotlinIntrinsics
                        .checkParam(activity2, "this$0");
                // Same steps as the kind 0 branch, using the registration screen's tracker, its
                // flag and its label method.
                if (!activity2.faceTracker.isBusy()) {
                    activity2.isRegistering = false;
                    CameraHelper cameraHelper3 = activity2.cameraHelper;
                    if (cameraHelper3 != null) {
                        cameraHelper3.reset();
                        activity2.onFacesDetected(CollectionsKt.emptyList());
                        activity2.getIvPhoto().setVisibility(8);
                        activity2.updateButtonState("开始注册");
                        break;
                    } else {
                        KotlinIntrinsics.throwUninitialized("cameraHelper");
                        throw null;
                    }
                }
                break;
        }
    }
}
