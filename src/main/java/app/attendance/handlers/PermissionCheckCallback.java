package app.attendance.handlers;

import com.xuexiang.xutil.system.PermissionUtils;

import functions.BiCallback;
import kt.UnitValue;

/**
 * a() reports a grant as (TRUE, FALSE). b() shows the rationale dialog, whose negative button
 * later reports (FALSE, TRUE).
 */
public final class PermissionCheckCallback implements PermissionUtils.b_2 {
    public final BiCallback<Boolean, Boolean, UnitValue> callback;
    public final BaseActivity activity;
    public final String permissionName;

    public PermissionCheckCallback(BiCallback<? super Boolean, ? super Boolean, UnitValue> callback, BaseActivity baseActivity, String string) {
        this.callback = (BiCallback<Boolean, Boolean, UnitValue>) callback;
        this.activity = baseActivity;
        this.permissionName = string;
    }

    @Override
    public final void a() {
        this.callback.invoke(Boolean.TRUE, Boolean.FALSE);
    }

    @Override
    public final void b() {
        this.activity.showPermissionRationale(this.permissionName, this.callback);
    }
}
