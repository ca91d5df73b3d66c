/*
 * Completes preview startup. Once the capture session is configured, it is stored on the
 * CameraHelper, and the builder from CameraStateCallback becomes a repeating request reported to
 * the helper's captureCallback on its background handler. A configuration failure only shows a
 * toast.
 */
package app.camera;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;

import app.ui.UiUtils;

import intrinsics.KotlinIntrinsics;

public final class CaptureSessionCallback extends CameraCaptureSession.StateCallback {
    public final CameraHelper helper;
    public final CaptureRequest.Builder requestBuilder;

    @Override
    public final void onConfigureFailed(CameraCaptureSession session) {
        KotlinIntrinsics.checkNotNullParameter(session, "session");
        UiUtils.showToast(this.helper.context, "开启预览会话失败！");
    }

    @Override
    public final void onConfigured(CameraCaptureSession session) {
        try {
            KotlinIntrinsics.checkNotNullParameter(session, "session");
            CameraHelper cameraHelper = this.helper;
            cameraHelper.captureSession = session;
            // build() snapshots the builder's current settings, so later changes to requestBuilder
            // take effect only when a new repeating request is set.
            session.setRepeatingRequest(requestBuilder.build(), cameraHelper.captureCallback, cameraHelper.backgroundHandler);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    public CaptureSessionCallback(CameraHelper cameraHelper, CaptureRequest.Builder builder) {
        this.helper = cameraHelper;
        this.requestBuilder = builder;
    }

    // Rethrows checked exceptions (e.g. CameraAccessException) without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
