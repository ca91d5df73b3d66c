/*
 * Runnable that shows a captured photo file in the owner activity's photo view with Glide and
 * makes that view visible. It ends by setting the camera helper's capturing flag to false.
 */
package app.attendance.handlers;

import android.graphics.drawable.Drawable;

import com.zalsatro.attendance.AttendanceActivity;

import java.io.File;

import util.ApiUtils;
import app.camera.CameraHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

public final class PhotoLoadTask implements Runnable {
    public final AttendanceActivity activity, owner;
    public final File photoFile;

    public PhotoLoadTask(AttendanceActivity activity, File photoFile, AttendanceActivity owner) {
        this.activity = activity;
        this.photoFile = photoFile;
        this.owner = owner;
    }

    @Override
    public final void run() {
        AttendanceActivity activity = this.activity;
        File photoFile = this.photoFile;
        AttendanceActivity owner = this.owner;
        y1.g.s(activity, "$act");
        y1.g.s(photoFile, "$photoFile");
        y1.g.s(owner, "this$0");
        // Glide loads the file asynchronously and into() below only starts the request, so the
        // flag is cleared before the image is actually on screen.
        RequestBuilder<Drawable> request = Glide.with(activity).asDrawable().load(photoFile);
        int defaultValue = AttendanceActivity.DEFAULT_VALUE;
        request.into(owner.getIvPhoto());
        ApiUtils.makeVisible(owner.getIvPhoto());
        CameraHelper cameraHelper = owner.cameraHelper;
        // A missing camera helper makes run throw after the photo is already queued for display,
        // and capturing is left unchanged.
        if (cameraHelper != null) {
            cameraHelper.capturing = false;
        } else {
            y1.g.p0("cameraHelper");
            throw null;
        }
    }
}
