package support;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CameraMetadata;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.hardware.camera2.impl.CameraMetadataNative;
import android.hardware.camera2.params.Face;
import app.camera.CameraHelper;
import java.io.ByteArrayOutputStream;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

/** The device's front camera for the face screens: added, its preview surface ready, its face results. */
public final class Camera {
    private Camera() {
    }

    /** Camera permission granted and one front camera ("1") with simple face detection. */
    public static void addFront() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        CameraCharacteristics ch = ShadowCameraCharacteristics.newCameraCharacteristics();
        ShadowCameraCharacteristics sc = shadowOf(ch);
        sc.set(CameraCharacteristics.LENS_FACING, CameraMetadata.LENS_FACING_FRONT);
        sc.set(CameraCharacteristics.SENSOR_ORIENTATION, 90);
        sc.set(CameraCharacteristics.STATISTICS_INFO_AVAILABLE_FACE_DETECT_MODES, new int[] {0, 1});
        sc.set(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE, new Rect(0, 0, 640, 480));
        shadowOf((CameraManager) app.getSystemService(Context.CAMERA_SERVICE)).addCamera("1", ch);
    }

    /** The preview's surface appears: the camera opens and the preview session starts. */
    public static void surfaceReady(CameraHelper camera) {
        SurfaceTexture texture = new SurfaceTexture(0);
        camera.textureView.setSurfaceTexture(texture);
        camera.textureView.getSurfaceTextureListener().onSurfaceTextureAvailable(texture, 480, 640);
        shadowOf(camera.backgroundHandler.getLooper()).idle();
    }

    /** One preview frame's face result (no score: a frame without a face), as camera2 delivers it to the capture callback. */
    public static void face(CameraHelper camera, int... scores) throws Exception {
        Face[] faces = new Face[scores.length];
        for (int i = 0; i < scores.length; i++) {
            faces[i] = new Face(new Rect(200, 100, 400, 300), scores[i]);
        }
        TotalCaptureResult result = new TotalCaptureResult(new CameraMetadataNative(), 0);
        ((CameraMetadataNative) ReflectionHelpers.getField(result, "mResults"))
                .set(CaptureResult.STATISTICS_FACES, faces);
        camera.captureCallback.onCaptureCompleted(camera.captureSession,
                camera.cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW).build(), result);
        ShadowLooper.idleMainLooper();
    }

    /**
     * A small real JPEG of one grey (the "face" the camera sees). The app saves it re-encoded (SavePhotoTask);
     * one grey decodes to the same pixels either way, so the stand-in's feature matches the registered photo.
     */
    public static byte[] photo(int grey) {
        Bitmap bitmap = Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(grey, grey, grey));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        return out.toByteArray();
    }
}
