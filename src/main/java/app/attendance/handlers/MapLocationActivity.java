/*
 * Base activity for screens that need location. In onCreate it registers an activity-result
 * launcher. Through tipNoLocationPermission, it builds a non-cancelable notice dialog and shows
 * it. The dialog is created lazily, cached in permissionDialog and shown through
 * PermissionTipCoroutine on the lifecycle scope. tipGuard stops later calls from repeating this.
 */
package app.attendance.handlers;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.activity.result.ActivityResultLauncher;
import androidx.lifecycle.LifecycleOwnerKt;

import com.amap.api.location.AMapLocation;
import com.zalsatro.attendance.App;

import app.core.ToggleState;
import androidx.activity.result.contract.ActivityResultContracts;
import app.task.ErrorHandler;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;
import errors.ErrorInfo;

public class MapLocationActivity extends BaseActivity {
    public static final int REQUEST_CODE = 0;
    public AMapLocation location;
    /**
     * Bound to the main looper, so any work posted to it runs on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public ActivityResultLauncher<Intent> locationLauncher;
    public MaterialDialog permissionDialog;
    /**
     * Set on the first tipNoLocationPermission call; the method returns early for as long as it
     * stays set.
     */
    public final ToggleState tipGuard = new ToggleState();

    public final void tipNoLocationPermission() {
        ToggleState toggleState = this.tipGuard;
        // The tip is only prepared once.
        if (toggleState.enabled) {
            return;
        }
        toggleState.enabled = true;
        App.Companion companion = App.Companion;
        // Prefers the app's top activity as the dialog's context and falls back to this activity
        // when none is recorded.
        Activity current = App.topActivity;
        if (current == null) {
            current = this;
        }
        // Built at most once per activity and then reused; RetryDialogListener handles the
        // positive button and DialogCancelListener handles cancellation.
        if (this.permissionDialog == null) {
            MaterialDialog.Builder builder = new MaterialDialog.Builder(current);
            builder.title = "未开启定位功能";
            builder.content("请在设置在打开定位功能并给App授权。");
            builder.positiveText = "确定";
            builder.onPositiveCallback = new RetryDialogListener(this);
            // Back presses and touches outside the dialog do not dismiss it.
            builder.cancelable = false;
            builder.canceledOnTouchOutside = false;
            MaterialDialog dialog = new MaterialDialog(builder);
            dialog.setOnCancelListener(new DialogCancelListener(this));
            this.permissionDialog = dialog;
        }
        MaterialDialog dialog2 = this.permissionDialog;
        if (dialog2 != null) {
            dialog2.getOwnerActivity();
            // Skips the launch while the dialog is already visible, so it is not shown twice.
            if (!dialog2.isShowing()) {
                // Shows the dialog on the lifecycle scope.
                androidx.navigation.fragment.b_2.L(
                        LifecycleOwnerKt.getLifecycleScope(this),
                        new ErrorInfo(-1, "默认错误"),
                        new ErrorHandler(new PermissionTipCoroutine(dialog2, null), null),
                        2
                );
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // registerForActivityResult must run before the activity reaches STARTED, which is why the
        // launcher is created in onCreate; results go to LocationResultCallback.
        ActivityResultLauncher<Intent> registerForActivityResult = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new LocationResultCallback(this)
        );
        this.locationLauncher = registerForActivityResult;
    }
}
