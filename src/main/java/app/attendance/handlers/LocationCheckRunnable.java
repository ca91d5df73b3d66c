/*
 * Background runnable with two unrelated jobs chosen by kind. Kind 0 polls for a location fix once
 * a second while a shared flag is set. The first fix with error code 0 clears the flag and posts
 * its longitude and latitude to the map-area API, whose reply goes to InitLoginCallback. A fix
 * with any other error code has its reason shown on the init screen, and polling goes on. Any
 * other kind loads an image URL into the worker detail face view with Glide, then shows the delete
 * button and a tip text.
 */
package app.attendance.handlers;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.amap.api.location.AMapLocation;
import com.zalsatro.attendance.InitActivity;
import com.zalsatro.attendance.SupervisorWorkerDetailActivity;
import com.zalsatro.attendance.service.MapLocationService;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import com.zalsatro.attendance.databinding.ActivitySupervisorWorkerDetailBinding;
import app.util.MyApiCallback;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Ref;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import okhttp3.Call;
import util.ApiUtils;

public final class LocationCheckRunnable implements Runnable {
    /**
     * Decides how first, second and third are cast. Kind 0 expects a Ref.BooleanRef and two
     * InitActivity values; other kinds expect a SupervisorWorkerDetailActivity, an image URL
     * string and RequestOptions.
     */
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
                // The flag is shared with the code that started this runnable. Clearing it from
                // outside stops polling when the current sleep ends.
                Ref.BooleanRef loop = (Ref.BooleanRef) first;
                InitActivity activity = (InitActivity) second;
                InitActivity act = (InitActivity) third;
                // Polls once a second until a valid location has been sent for the attendance area check
                while (loop.element) {
                    try {
                        TimeUnit.SECONDS.sleep(1L);
                    } catch (InterruptedException e) {
                        // An interrupt ends polling by rethrowing InterruptedException unchecked
                        // instead of swallowing it.
                        throw sneakyThrow(e);
                    }
                    // The activity's own fix is preferred, and MapLocationService.lastLocation is
                    // only the fallback. When both are null the tick does nothing and the next
                    // sleep follows.
                    AMapLocation location = activity.location;
                    if (location == null) {
                        location = MapLocationService.lastLocation;
                    }
                    if (location != null) {
                        if (location.getErrorCode() == 0) {
                            if (!loop.element) {
                                continue;
                            }
                            // The flag is cleared before the request is sent, so one request goes
                            // out. The continue below then leaves the loop because the while
                            // condition is now false.
                            loop.element = false;
                            Pair[] pairs = new Pair[2];
                            // Coordinates are sent as their String.valueOf text, so a longitude of
                            // 116.4 is posted as the string 116.4.
                            String longitude = String.valueOf(location.getLongitude());
                            pairs[0] = new Pair<>("lng", longitude);
                            String latitude = String.valueOf(location.getLatitude());
                            pairs[1] = new Pair<>("lat", latitude);
                            Map map = MapsKt.mapOf(pairs);
                            InitLoginCallback callback = new InitLoginCallback(act, activity);
                            Call call = ApiUtils.post("https://api.service.example/api/Attendance/IsInMapArea", map);
                            MyApiCallback apiCallback = new MyApiCallback(callback, act);
                            call.enqueue(apiCallback);
                            continue;
                        }
                        // A non-zero error code is posted to the activity's handler on every tick
                        // while polling goes on.
                        // The failed fix's reason goes to the tip line.
                        final AMapLocation failed = location;
                        activity.handler.post(() -> activity.getTvTip().setText(failed.getErrorInfo()));
                    }
                }
                return;
            }
            default: {
                SupervisorWorkerDetailActivity activity = (SupervisorWorkerDetailActivity) first;
                String imageUrl = (String) second;
                RequestOptions options = (RequestOptions) third;
                // Glide.with(activity) ties the load to the activity's lifecycle.
                RequestBuilder<Drawable> request = Glide.with(activity).asDrawable().load(imageUrl)
                        .apply(options);
                ActivitySupervisorWorkerDetailBinding binding = activity.binding;
                y1.g.p(binding);
                request.into(binding.photoFace);
                ActivitySupervisorWorkerDetailBinding detailBinding = activity.binding;
                y1.g.p(detailBinding);
                View deleteButton = detailBinding.btnDelPhotoFace;
                // The delete button becomes visible once the load has been requested, not when the
                // image has finished loading.
                deleteButton.setVisibility(View.VISIBLE);
                detailBinding.tvPhotoTip.setText("\u63d0\u793a\uff1a\u70b9\u51fb\u5934\u50cf\u66ff\u6362\u4eba\u8138");
                return;
            }
        }
    }

    // Rethrows a checked exception without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so run needs no throws clause. The
        // caller writes throw sneakyThrow(e) so the branch ends in a throw, although this method
        // itself never returns.
        throw (T) thrown;
    }
}
