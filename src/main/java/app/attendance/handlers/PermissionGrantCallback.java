package app.attendance.handlers;

import com.xuexiang.xutil.system.PermissionUtils;

import functions.BiCallback;
import kt.UnitValue;

/**
 * Holds the owner activity, the permission's display name and the caller's callback.
 * requestPermission installs it next to PermissionCheckCallback.
 */
public final class PermissionGrantCallback implements PermissionUtils.a_2 {
    public final BiCallback<? super Boolean, ? super Boolean, UnitValue> callback;
    public final BaseActivity activity;
    public final String permission;

    public PermissionGrantCallback(BaseActivity baseActivity, String string, BiCallback<? super Boolean, ? super Boolean, UnitValue> callback) {
        this.activity = baseActivity;
        this.permission = string;
        this.callback = callback;
    }
}
