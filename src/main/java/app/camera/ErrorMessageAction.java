/*
 * One-argument Kotlin function used as SavePhotoTask's error handler. It requires a non-null
 * message, clears the helper's capturing flag, forwards the message to the helper's PhotoCallback
 * when one is set, and returns Unit.
 */
package app.camera;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import intrinsics.KotlinIntrinsics;

public final class ErrorMessageAction extends Lambda implements Function1 {
    public final CameraHelper helper;

    @Override
    public final Object invoke(Object obj) {
        String msg = (String) obj;
        KotlinIntrinsics.checkNotNullParameter(msg, "msg");
        // The capture is over, so takePicture may run again.
        helper.capturing = false;
        PhotoCallback pCall = helper.photoCallback;
        if (pCall != null) {
            pCall.onPhotoError(msg);
        }
        return Unit.INSTANCE;
    }

    public ErrorMessageAction(CameraHelper cameraHelper) {
        super(1);
        this.helper = cameraHelper;
    }
}
