package app.attendance.handlers;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

/**
 * Back from the system location settings opened by the "未开启定位功能" tip: the tip may show
 * again, so a location that is still off is reported once more.
 */
public final class LocationResultCallback implements ActivityResultCallback<ActivityResult> {
    public final MapLocationActivity activity;

    public LocationResultCallback(MapLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        this.activity.tipGuard.enabled = false;
    }
}
