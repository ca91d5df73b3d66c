package app.attendance.handlers;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.amap.api.location.AMapLocation;
import com.zalsatro.attendance.InitActivity;
import com.zalsatro.attendance.SupervisorWorkerDetailActivity;
import com.zalsatro.attendance.service.MapLocationService;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.databinding.ActivitySupervisorWorkerDetailBinding;
import app.util.MyApiCallback;

/**
 * Two jobs, chosen by kind. Kind 0 polls for a location and sends the area check; first is the
 * loop state, second and third are InitActivity. Any other kind shows a face photo; first is the
 * activity, second the image URL, third the load options.
 */
public final class LocationCheckRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public LocationCheckRunnable(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                t6.r_2 loop = (t6.r_2) first;
                InitActivity activity = (InitActivity) second;
                InitActivity act = (InitActivity) third;
                // Polls once a second until a valid location has been sent for the attendance area check
                while (loop.k) {
                    try {
                        // An interrupt during the sleep escapes run() unchecked, so interrupting
                        // the thread ends polling without sending a request.
                        TimeUnit.SECONDS.sleep(1L);
                    } catch (InterruptedException e) {
                        throw sneakyThrow(e);
                    }
                    AMapLocation location = activity.location;
                    // Falls back to the service's last location when the activity has none. If
                    // both are null, this tick does nothing.
                    if (location == null) {
                        location = MapLocationService.lastLocation;
                    }
                    if (location != null) {
                        if (location.getErrorCode() == 0) {
                            // Checked again so that a flag cleared during the sleep sends nothing;
                            // the loop test then ends polling.
                            if (!loop.k) {
                                continue;
                            }
                            // Cleared before sending, so each run sends at most one area-check
                            // request.
                            loop.k = false;
                            f6.g[] pairs = new f6.g[2];
                            String longitude = String.valueOf(location.getLongitude());
                            pairs[0] = new f6.g<>("lng", longitude);
                            String latitude = String.valueOf(location.getLatitude());
                            pairs[1] = new f6.g<>("lat", latitude);
                            Map map = g6.b0_2.R0(pairs);
                            InitLoginCallback callback = new InitLoginCallback(act, activity);
                            s9.d_2 call = p.d_2.n.D("https://api.service.example/api/Attendance/IsInMapArea", map);
                            MyApiCallback apiCallback = new MyApiCallback(callback, act);
                            ((w9.e_2) call).x(apiCallback);
                            // Returns to the loop test, which is now false, so the thread ends
                            // after sending.
                            continue;
                        }
                        // A non-zero error code is posted to the activity's handler on every tick
                        // while polling goes on.
                        activity.handler.post(new androidx.lifecycle.b_2(location, activity, 1));
                    }
                }
                return;
            }
            default: {
                SupervisorWorkerDetailActivity activity = (SupervisorWorkerDetailActivity) first;
                String imageUrl = (String) second;
                b2.h_2 options = (b2.h_2) third;
                // The delete button and tip below are shown as soon as this load is started,
                // without waiting for the image to arrive.
                com.bumptech.glide.h_2<Drawable> request = com.bumptech.glide.b_2.d(activity).c(activity).l().B(imageUrl)
                        .a(options);
                ActivitySupervisorWorkerDetailBinding binding = activity.binding;
                y1.g.p(binding);
                request.z(binding.ivPhotoFace);
                ActivitySupervisorWorkerDetailBinding detailBinding = activity.binding;
                y1.g.p(detailBinding);
                View deleteButton = detailBinding.btnDelPhotoFace;
                deleteButton.setVisibility(View.VISIBLE);
                detailBinding.tvPhotoTip.setText("\u63d0\u793a\uff1a\u70b9\u51fb\u5934\u50cf\u66ff\u6362\u4eba\u8138");
                return;
            }
        }
    }

    // Rethrows a checked exception without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
