/*
 * Handles four kinds of button click, chosen by the type fixed at construction, and each branch
 * casts owner to the activity it expects. The attendance and register branches treat the
 * take-picture button's current label as a small state machine. They flip the label with
 * setButtonState or updateButtonState and toggle the shared CameraHelper's previewing and
 * detecting flags; the attendance branch also launches AttendanceTask on the lifecycle scope. The
 * password branch checks three fields in order and either posts one warning Runnable to the UI
 * thread or enqueues an OkHttp POST handled by MyApiCallback. The remaining branch builds a dialog
 * that leads to the unknown-sources settings screen.
 */
package app.attendance.handlers;

import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.lifecycle.LifecycleOwnerKt;

import com.zalsatro.attendance.App;
import com.zalsatro.attendance.AttendanceActivity;
import com.zalsatro.attendance.ChangePasswordActivity;
import com.zalsatro.attendance.PermissionManageActivity;
import com.zalsatro.attendance.RegisterActivity;

import java.util.Map;

import app.util.MyApiCallback;
import async.DispatcherHolder;
import app.camera.CameraHelper;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import com.zalsatro.attendance.databinding.ActivityChangePasswordBinding;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;
import errors.ErrorInfo;
import util.ApiUtils;
import kotlin.Pair;
import com.xuexiang.xui.widget.dialog.LoadingDialog;
import okhttp3.Call;
import app.task.ErrorHandler;
import app.ui.UiUtils;

public final class ActivityClickListener implements View.OnClickListener {
    public final int type;
    public final BaseActivity owner;

    public ActivityClickListener(BaseActivity baseActivity, int type) {
        this.type = type;
        this.owner = baseActivity;
    }

    // 0: attendance start/pause, 1: change password submit, 2: unknown sources hint, default: register start/pause
    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                AttendanceActivity activity = (AttendanceActivity) this.owner;
                // Clicks are ignored while the face tracker reports busy, so the label and camera
                // flags cannot change mid-detection.
                if (!activity.faceTrackerPrimary.isBusy()) {
                    String buttonText = activity.getBtnTakePic().getText().toString();
                    // Either of these two labels starts a pass and first clears the current face
                    // results. A third label, handled below, pauses. Any other label leaves
                    // everything unchanged.
                    if (buttonText.equals("\u8003\u52e4") || buttonText.equals("\u7ee7\u7eed")) {
                        activity.onFacesDetected(CollectionsKt.emptyList());
                        activity.getIvPhoto().setVisibility(8);
                        CameraHelper cameraHelper = activity.cameraHelper;
                        // If a preview is already running, the click starts an attendance pass:
                        // the label changes and AttendanceTask runs on the background dispatcher
                        // with ErrorInfo(-2, ...) added to its context. If no preview is running,
                        // the click only starts the camera and sets a label that the next click
                        // treats as a start.
                        if (cameraHelper.previewing) {
                            activity.setButtonState("\u6682\u505c");
                            AttendanceTask task = new AttendanceTask(activity, null);
                            androidx.navigation.fragment.b_2.L(LifecycleOwnerKt.getLifecycleScope(activity),
                                    DispatcherHolder.background.plus(new ErrorInfo(-2, "\u9ed8\u8ba4\u9519\u8bef")),
                                    new ErrorHandler(task, null), 2);
                        } else {
                            cameraHelper.startPreview();
                            activity.setButtonState("\u7ee7\u7eed");
                        }
                        CameraHelper cameraHelper2 = activity.cameraHelper;
                        // Detection is enabled after the preview check in both cases, so even a
                        // first click with no preview arms detection.
                        cameraHelper2.detecting = true;
                    } else if (buttonText.equals("\u6682\u505c")) {
                        // Pausing only switches the label and stops detection; the camera preview
                        // keeps running.
                        activity.setButtonState("\u8003\u52e4");
                        CameraHelper cameraHelper3 = activity.cameraHelper;
                        cameraHelper3.detecting = false;
                    }
                }
                return;
            }
            case 1: {
                ChangePasswordActivity activity = (ChangePasswordActivity) this.owner;
                String str = "submitLock.isLocked() = " + activity.submitLock.enabled;
                if (App.isDebug) {
                    Log.d("mylog:-", str == null ? "" : str);
                }
                // Two guards drop the click: submitLock while a submission is in progress, and
                // clickGuard for rapid repeats. The lock is set before validation, so clicks
                // arriving during validation are ignored too.
                if (!activity.submitLock.enabled && !activity.clickGuard.isThrottled()) {
                    activity.submitLock.enabled = true;
                    ActivityChangePasswordBinding binding = activity.binding;
                    AppCompatEditText currentPasswordInput = binding.petCurrentPassword;
                    String currentPassword = currentPasswordInput.getText().toString();
                    Runnable runnable;
                    // Validation stops at the first problem, and each problem picks its own
                    // Runnable: empty current password, empty new password, a new password under
                    // 10 characters (a 9-character value fails), empty repeat, then a mismatch.
                    if (currentPassword.length() == 0) {
                        runnable = new ToastRunnable(activity, 0);
                    } else {
                        ActivityChangePasswordBinding binding2 = activity.binding;
                        AppCompatEditText newPasswordInput = binding2.petNewPassword;
                        String newPassword = newPasswordInput.getText().toString();
                        if (newPassword.length() == 0) {
                            runnable = new LogUploadRunnable(activity, 0);
                        } else if (newPassword.length() < 10) {
                            runnable = new UiRunnable(activity, 1);
                        } else {
                            ActivityChangePasswordBinding binding3 = activity.binding;
                            AppCompatEditText repeatPasswordInput = binding3.petRepeatNewPassword;
                            String repeatPassword = repeatPasswordInput.getText().toString();
                            if (repeatPassword.length() == 0) {
                                runnable = new ViewActionRunnable(activity, 0);
                            } else {
                                // The request goes out only when every check passes and both new
                                // entries match. This path returns without clearing submitLock,
                                // unlike the validation-failure path below.
                                if (newPassword.equals(repeatPassword)) {
                                    LoadingDialog loading = UiUtils.createLoading(activity, "\u6b63\u5728\u767b\u5f55...");
                                    loading.performShow();
                                    // The body carries the old and new passwords under the keys
                                    // OldPassword and NewPassword.
                                    Map params = MapsKt.mapOf(new Pair<>("OldPassword", currentPassword),
                                            new Pair<>("NewPassword", newPassword));
                                    ChangePasswordFailureHandler changePasswordFailureHandler = new ChangePasswordFailureHandler(activity, activity, loading);
                                    String url = "https://api.company.example/api/User/EditPassword";
                                    Call call = ApiUtils.post(url, params);
                                    // The call runs asynchronously. MyApiCallback receives
                                    // ChangePasswordFailureHandler, which was given the loading
                                    // dialog shown above.
                                    MyApiCallback apiCallback = new MyApiCallback(changePasswordFailureHandler, activity);
                                    call.enqueue(apiCallback);
                                    return;
                                }
                                runnable = new UiMessageRunnable(activity, 1);
                            }
                        }
                    }
                    // On a validation failure the message is posted to the UI thread and the lock
                    // is released at once, so the user can correct the field and submit again.
                    activity.runOnUiThread(runnable);
                    activity.submitLock.enabled = false;
                }
                return;
            }
            case 2: {
                PermissionManageActivity activity = (PermissionManageActivity) this.owner;
                MaterialDialog.Builder builder = new MaterialDialog.Builder(activity);
                builder.title = "\u63d0\u793a";
                builder.content("\u4e3a\u4e86\u66f4\u53cb\u597d\u7684\u5347\u7ea7\u4f53\u9a8c\uff0c\u8bf7\u7ed9\u5f53\u524d\u5e94\u7528\u6388\u4e88\"\u5141\u8bb8\u5b89\u88c5\u6765\u81ea\u6b64\u6e90\u7684\u5e94\u7528\"\u6743\u9650\u3002");
                // Neither back nor an outside touch closes this dialog, so the user must press one
                // of its two buttons.
                builder.cancelable = false;
                builder.canceledOnTouchOutside = false;
                builder.negativeText = "\u53d6\u6d88";
                builder.onNegativeCallback = DialogDismissListener2.clearAction;
                builder.positiveText = "\u597d\u7684";
                builder.onPositiveCallback = new UnknownSourcesDialogListener(activity);
                builder.show();
                return;
            }
            default: {
                RegisterActivity activity = (RegisterActivity) this.owner;
                String buttonText = activity.getBtnTakePic().getText().toString();
                // Register uses the same label-driven toggle. The pause label stops detection and
                // clears faces; only the two start labels go on; any other label does nothing.
                if (buttonText.equals("\u6682\u505c\u6ce8\u518c")) {
                    activity.updateButtonState("\u5f00\u59cb\u6ce8\u518c");
                    CameraHelper cameraHelper = activity.cameraHelper;
                    cameraHelper.detecting = false;
                    activity.onFacesDetected(CollectionsKt.emptyList());
                    return;
                }
                if (!buttonText.equals("\u5f00\u59cb\u6ce8\u518c") && !buttonText.equals("\u7ee7\u7eed\u6ce8\u518c")) {
                    return;
                }
                activity.updateButtonState("\u6682\u505c\u6ce8\u518c");
                activity.onFacesDetected(CollectionsKt.emptyList());
                activity.getIvPhoto().setVisibility(8);
                CameraHelper cameraHelper4 = activity.cameraHelper;
                // isRegistering is set only when a preview was already running. When the preview
                // has to be started first, this click only arms detection.
                if (cameraHelper4.previewing) {
                    activity.isRegistering = true;
                } else {
                    cameraHelper4.startPreview();
                }
                CameraHelper cameraHelper5 = activity.cameraHelper;
                cameraHelper5.detecting = true;
                return;
            }
        }
    }
}
