package app.camera;

import values.UnitValue;
import functions.UnaryFunction;
import closures.ClosureBase;

import runtime.KotlinIntrinsics;

/**
 * Forwards a save error message to the helper's PhotoCallback. The message must be non-null, and
 * nothing happens when no callback is set.
 */
public final class ErrorMessageAction extends ClosureBase implements UnaryFunction {
    public final CameraHelper helper;

    @Override
    public final Object invoke(Object obj) {
        String msg = (String) obj;
        KotlinIntrinsics.checkNotNullParameter(msg, "msg");
        PhotoCallback pCall = helper.photoCallback;
        if (pCall != null) {
            pCall.onPhotoError(msg);
        }
        return UnitValue.INSTANCE;
    }

    public ErrorMessageAction(CameraHelper cameraHelper) {
        // 1 is the number of arguments invoke takes.
        super(1);
        this.helper = cameraHelper;
    }
}
