/*
 * Kotlin two-argument function handed to SavePhotoTask together with the raw JPEG bytes; it
 * ignores its second string. Given a saved file path, it reads that file's EXIF orientation. For a
 * 90, 180 or 270 degree tag, it decodes the in-memory bytes, rotates the bitmap, saves it to a new
 * timestamped photos/tmp file and reports that path. For any other tag it reports the saved path
 * unchanged. A failure to save the rotated copy goes to the CameraHelper's PhotoCallback as an
 * error.
 */
package app.camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.ExifInterface;
import android.os.SystemClock;

import com.zalsatro.attendance.App;

import app.ui.UiUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import intrinsics.KotlinIntrinsics;

public final class PhotoRotateAction extends Lambda implements Function2 {
    public final CameraHelper helper;
    public final byte[] jpegData;

    @Override
    public final Object invoke(Object savedPath, Object secondArg) {
        try {
            String savePath = (String) savedPath;
            String unused = (String) secondArg;
            KotlinIntrinsics.checkNotNullParameter(savePath, "savedPath");
            KotlinIntrinsics.checkNotNullParameter(unused, "<anonymous parameter 1>");
            ExifInterface exif;
            int orientation = 0;
            exif = new ExifInterface(savePath);
            // A missing orientation tag reads as -1 and maps to no rotation.
            int exifOrientation = exif.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    -1
            );
            // Values outside the three rotation cases, such as normal or flipped orientations,
            // leave orientation at 0 and take the unrotated branch. A ROTATE_90 tag gives 90 and
            // takes the rotated branch.
            switch (exifOrientation) {
                case -1 -> orientation = 0;
                case ExifInterface.ORIENTATION_ROTATE_90 -> orientation = 90;
                case ExifInterface.ORIENTATION_ROTATE_180 -> orientation = 180;
                case ExifInterface.ORIENTATION_ROTATE_270 -> orientation = 270;
            }
            if (orientation != 0) {
                // The rotation starts from jpegData held in memory, not from a re-read of the
                // saved file.
                Bitmap origin = UiUtils.loadBitmap(jpegData);
                if (origin != null) {
                    CameraHelper cameraHelper = helper;
                    Bitmap rotatedImage = UiUtils.rotateBitmap(origin, orientation);
                    String path;
                    Context context = cameraHelper.context;
                    KotlinIntrinsics.checkNotNullParameter(context, "act");
                    // A fresh elapsedRealtime name places the rotated copy beside the first file,
                    // which this method leaves in place.
                    path = context.getApplicationContext().getFilesDir().getAbsolutePath() + "/photos/tmp/" + SystemClock.elapsedRealtime() + ".jpg";
                    try {
                        UiUtils.saveBitmap(rotatedImage, path);
                        PhotoCallback pCall = cameraHelper.photoCallback;
                        if (pCall != null) {
                            pCall.onPhotoSaved(path);
                        }
                    } catch (Exception e) {
                        androidx.navigation.fragment.b_2 log = androidx.navigation.fragment.b_2.P;
                        if (App.isDebug) {
                            e.printStackTrace();
                        }
                        log.p(e.getMessage());
                        PhotoCallback photoCallback = cameraHelper.photoCallback;
                        if (photoCallback != null) {
                            photoCallback.onPhotoError("照片保存失败");
                        }
                    }
                }
            } else {
                PhotoCallback pCall = helper.photoCallback;
                if (pCall != null) {
                    pCall.onPhotoSaved(savePath);
                }
            }
            return Unit.INSTANCE;
        } catch (Throwable undeclared) {
            // A checked exception, such as an IOException when ExifInterface opens the file,
            // propagates out of invoke unchanged.
            throw rethrow(undeclared);
        }
    }

    /**
     * super(2) declares the lambda's arity to match Function2.
     */
    public PhotoRotateAction(byte[] jpegData, CameraHelper cameraHelper) {
        super(2);
        this.jpegData = jpegData;
        this.helper = cameraHelper;
    }

    // Rethrows checked exceptions (e.g. from ExifInterface) without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
