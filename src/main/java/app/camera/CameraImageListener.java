/*
 * Handles each image the ImageReader makes available. It copies the first plane's bytes and starts
 * a new LogUploadThread that runs a SavePhotoTask with them, aimed at a timestamped .jpg under the
 * app's files/photos/tmp folder. The task also gets a rotate flag from the sensor orientation,
 * plus a PhotoRotateAction and an ErrorMessageAction tied to the same CameraHelper. The image is
 * closed in the finally block, even when starting the save throws.
 */
package app.camera;

import android.content.Context;
import android.media.Image;
import android.media.ImageReader;
import android.os.SystemClock;

import com.zalsatro.attendance.App;

import app.util.SavePhotoTask;

import concurrent.LogUploadThread;

import java.io.File;
import java.nio.ByteBuffer;

import intrinsics.KotlinIntrinsics;

/**
 * Camera image listener
 */


public final class CameraImageListener implements ImageReader.OnImageAvailableListener {
    public final CameraHelper helper;

    @Override
    public final void onImageAvailable(ImageReader reader) {
        String path;
        CameraHelper cameraHelper = this.helper;
        KotlinIntrinsics.checkNotNullParameter(cameraHelper, "this$0");
        Image image = reader.acquireNextImage();
        Image.Plane[] planeArr = image.getPlanes();//acquireNextImage之后到close之间是处理image时间
        ByteBuffer buffer = planeArr[0].getBuffer();
        // The bytes are copied out because the plane's buffer belongs to the Image, and the
        // background task may still be running after that Image is closed in the finally block.
        byte[] bytes = new byte[buffer.remaining()];
        buffer.get(bytes);
        try {
            Context context = cameraHelper.context;
            KotlinIntrinsics.checkNotNullParameter(context, "act");
            // The name is the elapsedRealtime millisecond count, so a reading of 123456 gives
            // files/photos/tmp/123456.jpg.
            path = context.getApplicationContext().getFilesDir().getAbsolutePath() + "/photos/tmp/" + SystemClock.elapsedRealtime() + ".jpg";
            File file = new File(path);
            File parentFileL = file.getParentFile();
            if (parentFileL != null && !parentFileL.exists()) {
                parentFileL.mkdirs();
            }
            // Only a sensor orientation of exactly 270 degrees sets the flag; 0, 90 or 180 pass
            // false.
            boolean rotate = cameraHelper.sensorOrientation == 270;
            new LogUploadThread(new SavePhotoTask(
                    file, bytes, rotate, new PhotoRotateAction(bytes, cameraHelper), new ErrorMessageAction(cameraHelper)
            )).start();
        } catch (Exception e) {
            // failures while starting the save are ignored; the image is still closed below
        } finally {
            try {
                image.close();
            } catch (Exception e) {
                androidx.navigation.fragment.b_2.P.q("XY:CameraHelper", e.getMessage());
                if (App.isDebug) {
                    e.printStackTrace();
                }
            }
        }
    }

    public CameraImageListener(CameraHelper cameraHelper) {
        this.helper = cameraHelper;
    }
}
