/*
 * Runnable whose action depends on kind. Kind 0 works on an AttendanceActivity: it dismisses the
 * loading dialog and sets the button text. Any other kind works on a LoginActivity: it cancels a
 * visible toast and shows the loading dialog. owner must be the activity type its kind expects,
 * because each branch casts it.
 */
package app.attendance.handlers;

import android.widget.Toast;

import com.zalsatro.attendance.AttendanceActivity;
import com.zalsatro.attendance.LoginActivity;

import intrinsics.KotlinIntrinsics;
import com.xuexiang.xui.widget.dialog.LoadingDialog;

public final class DelayedActionTask implements Runnable {
    public final int kind;
    public final BaseActivity owner;

    public DelayedActionTask(BaseActivity caller, int type) {
        this.kind = type;
        this.owner = caller;
    }

    @Override
    public final void run() {
        switch (kind)
        {
            case 0:
                AttendanceActivity context = (AttendanceActivity) owner;
                KotlinIntrinsics.checkNotNullParameter(context, "this$0");
                LoadingDialog faceDetectorState = context.loadingDialog;
                // The null check lets the task run even when no dialog was ever created.
                if(faceDetectorState!=null) {
                    faceDetectorState.dismiss();
                }
                // The button label is set even when there was no dialog to dismiss.
                context.setButtonState("继续");
                break;
            default:
                LoginActivity context_ = (LoginActivity) owner;
                int flag = LoginActivity.NO_FLAG;
                KotlinIntrinsics.checkNotNullParameter(context_, "this$0");
                Toast t = context_.toast;
                // The toast is cancelled before the loading dialog is shown, so the two are not on
                // screen together.
                if (t!=null) {
                    t.cancel();
                }
                LoadingDialog v = context_.loadingDialog;
                if(v!=null) {
                    v.performShow();
                }
        }
    }
}
