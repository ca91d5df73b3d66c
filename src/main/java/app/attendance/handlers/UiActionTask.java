/*
 * Runnable that holds four unrelated UI actions behind one target/argument pair, selected by
 * action. Action 0 shows a recognition loading dialog and stores it on the AttendanceActivity.
 * Action 1 shows a password-changed notice whose confirm button runs AccountClearListener, and
 * action 2 toasts an IOException as a timeout or a generic failure. Any other value forwards a
 * face list to the CameraHelper's callback. Target and argument must have the types each branch
 * casts to, or run throws ClassCastException.
 */
package app.attendance.handlers;

import com.zalsatro.attendance.AttendanceActivity;
import com.zalsatro.attendance.ChangePasswordActivity;
import com.zalsatro.attendance.ProjectActivity;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import app.camera.CameraHelper;
import app.camera.FacesCallback;
import com.xuexiang.xui.widget.dialog.LoadingDialog;
import app.ui.UiUtils;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;

public final class UiActionTask implements Runnable {
    public final int action;
    public final Object argument;
    public final Object target;

    public UiActionTask(Object target, Object argument, int action) {
        this.action = action;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0: {
                AttendanceActivity owner = (AttendanceActivity) this.target;
                AttendanceActivity act = (AttendanceActivity) this.argument;
                y1.g.s(owner, "this$0");
                y1.g.s(act, "$act");
                LoadingDialog loadingDialog = UiUtils.createLoading(act, "正在识别，请稍等");
                // Because the field is set before show(), owner.loadingDialog points at this
                // dialog while it is on screen, and any earlier dialog stored there is replaced.
                owner.loadingDialog = loadingDialog;
                // Touches outside the dialog cannot close it while recognition is shown.
                loadingDialog.setCanceledOnTouchOutside(false);
                loadingDialog.show();
                return;
            }
            case 1: {
                ChangePasswordActivity act = (ChangePasswordActivity) this.target;
                ChangePasswordActivity owner = (ChangePasswordActivity) this.argument;
                y1.g.s(act, "$act");
                y1.g.s(owner, "this$0");
                // Non-cancelable notice that sends the user back to log in again
                MaterialDialog.Builder builder = new MaterialDialog.Builder(act);
                builder.title = "提示";
                builder.content("密码修改成功，请重新登录。");
                builder.positiveText = "确定";
                // Neither back nor an outside touch closes this notice, so the confirm button is
                // the only way out.
                builder.cancelable = false;
                builder.canceledOnTouchOutside = false;
                builder.onPositiveCallback = new AccountClearListener(owner, act);
                builder.show();
                return;
            }
            case 2: {
                IOException exception = (IOException) this.target;
                ProjectActivity act = (ProjectActivity) this.argument;
                y1.g.s(exception, "$e");
                y1.g.s(act, "$act");
                // Only SocketTimeoutException gets the timeout text; for example, a
                // ConnectException gets the generic failure text.
                UiUtils.errorToast(act, exception instanceof SocketTimeoutException ? "请求超时，请检查网络链接。" : "操作失败").show();
                return;
            }
            default: {
                CameraHelper helper = (CameraHelper) this.target;
                ArrayList faceInfoList = (ArrayList) this.argument;
                y1.g.s(helper, "this$0");
                y1.g.s(faceInfoList, "$faceInfoList");
                // With no callback registered, the face list is dropped without notice.
                FacesCallback facesCallback = helper.facesCallback;
                if (facesCallback != null) {
                    facesCallback.onFacesDetected(faceInfoList);
                }
                return;
            }
        }
    }
}
