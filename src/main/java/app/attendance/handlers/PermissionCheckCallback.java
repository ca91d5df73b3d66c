/*
 * Relays the outcome of a PermissionUtils request to a two-argument callback. A grant reports
 * (true, false) at once. A denial does not invoke the callback directly; it opens BaseActivity's
 * rationale dialog and hands the callback to it.
 */
package app.attendance.handlers;

import com.xuexiang.xutil.system.PermissionUtils;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class PermissionCheckCallback implements PermissionUtils.SimpleCallback {
    public final Function2<Boolean, Boolean, Unit> callback;
    public final BaseActivity activity;
    public final String permissionName;

    public PermissionCheckCallback(Function2<? super Boolean, ? super Boolean, Unit> callback, BaseActivity baseActivity, String string) {
        // The unchecked cast narrows the wildcard type so the field can be passed to
        // showPermissionRationale; the callback object itself is unchanged.
        this.callback = (Function2<Boolean, Boolean, Unit>) callback;
        this.activity = baseActivity;
        this.permissionName = string;
    }

    @Override
    public final void onGranted() {
        this.callback.invoke(Boolean.TRUE, Boolean.FALSE);
    }

    @Override
    public final void onDenied() {
        this.activity.showPermissionRationale(this.permissionName, this.callback);
    }
}
