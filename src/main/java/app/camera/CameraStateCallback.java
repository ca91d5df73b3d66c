/*
 * Responds to camera2 device state changes for a CameraHelper. On open it records the device,
 * builds a preview request aimed at the TextureView's surface, and asks for a capture session;
 * CaptureSessionCallback then starts the repeating preview. Disconnection is only logged in debug
 * builds, and an error also shows a toast carrying the error code.
 */
package app.camera;

import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;
import android.util.Log;
import android.view.Surface;

import com.zalsatro.attendance.App;

import java.util.Arrays;

import app.ui.UiUtils;

import java.util.ArrayList;
import java.util.List;

import intrinsics.KotlinIntrinsics;

/**
 * Camera state callbacks
 */


public final class CameraStateCallback extends CameraDevice.StateCallback {
    public final CameraHelper helper;

    @Override
    public final void onDisconnected(CameraDevice camera) {
        String message = "onDisconnected";
        KotlinIntrinsics.checkNotNullParameter(camera, "camera");
        if (App.isDebug) {
            Log.d("mylog:" + "XY:CameraHelper", message);
        }
    }

    @Override
    public final void onError(CameraDevice camera, int i) {
        String message = "onError " + i;
        KotlinIntrinsics.checkNotNullParameter(camera, "camera");
        if (App.isDebug) {
            Log.d("mylog:" + "XY:CameraHelper", message == null ? "" : message);
        }
        UiUtils.showToast(this.helper.context, "打开相机失败！" + i);
    }

    @Override
    public final void onOpened(CameraDevice camera) {
        try {
            String message = "onOpened";
            KotlinIntrinsics.checkNotNullParameter(camera, "camera");
            if (App.isDebug) {
                Log.d("mylog:" + "XY:CameraHelper", message);
            }
            CameraHelper cameraHelper = this.helper;
            cameraHelper.cameraDevice = camera;
            CaptureRequest.Builder builder = camera.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
            KotlinIntrinsics.checkNotNullExpressionValue(builder, "cameraDevice.createCaptu…aDevice.TEMPLATE_PREVIEW)");
            // The TextureView's SurfaceTexture must already exist here, since camera frames are
            // drawn into it through this Surface.
            Surface surface = new Surface(cameraHelper.textureView.getSurfaceTexture());
            // The session is configured with both the preview surface and the image reader's
            // surface. Only the preview surface is added as a target of this repeating request, so
            // preview frames are not delivered to the reader.
            Surface[] elements = {surface, cameraHelper.imageReader != null ? cameraHelper.imageReader.getSurface() : null};
            List list = new ArrayList(Arrays.asList(elements));
            builder.addTarget(surface);
            builder.set(CaptureRequest.CONTROL_MODE, 1);
            builder.set(CaptureRequest.CONTROL_AE_MODE, 2);
            builder.set(CaptureRequest.CONTROL_AF_MODE, 4);
            // Face statistics are requested only when both faceDetectEnabled and faceSupported are
            // true.
            if (cameraHelper.faceDetectEnabled) {
                if (cameraHelper.faceSupported) {
                    builder.set(CaptureRequest.STATISTICS_FACE_DETECT_MODE, 1);
                }
            }
            camera.createCaptureSession(list, new CaptureSessionCallback(cameraHelper, builder), cameraHelper.backgroundHandler);
            // This is set right after the session is requested, before onConfigured has run,
            // because session creation completes asynchronously.
            cameraHelper.previewing = true;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    public CameraStateCallback(CameraHelper cameraHelper) {
        this.helper = cameraHelper;
    }

    // Rethrows checked exceptions (e.g. CameraAccessException) without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because T is erased, the cast checks nothing and the original throwable is thrown
        // unchanged. The RuntimeException return type only lets call sites write throw
        // rethrow(...).
        throw (T) thrown;
    }
}
