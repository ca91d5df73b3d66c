/*
 * Answers PermissionUtils' rationale prompt by requesting the permission again without showing
 * anything. BaseActivity.requestPermission installs it as mOnRationaleListener.
 */
package app.attendance.handlers;

import com.xuexiang.xutil.system.PermissionUtils;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class PermissionGrantCallback implements PermissionUtils.OnRationaleListener {
    public final Function2<? super Boolean, ? super Boolean, Unit> callback;
    public final BaseActivity activity;
    public final String permission;

    public PermissionGrantCallback(BaseActivity baseActivity, String string, Function2<? super Boolean, ? super Boolean, Unit> callback) {
        this.activity = baseActivity;
        this.permission = string;
        this.callback = callback;
    }

    // The rationale body is lost; ask again, the usual XUtil pattern.
    @Override
    public final void rationale(PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
        // Passing true continues the request, so a user who declined earlier goes straight back to
        // the system prompt.
        shouldRequest.again(true);
    }
}
