/*
 * Dispatches clicks for three screens by the type given at construction, casting owner to each
 * screen's activity. Type 0 opens VersionActivity. Type 1 asks for confirmation before
 * ClearAccountConfirmListener acts. Every other type delegates to
 * AttendanceActivity.handleBackPressed.
 */
package app.attendance.handlers;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.zalsatro.attendance.AboutActivity;
import com.zalsatro.attendance.AccountManageActivity;
import com.zalsatro.attendance.AttendanceActivity;
import com.zalsatro.attendance.VersionActivity;

import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;

public final class NavClickListener implements View.OnClickListener {
    public final int type;
    public final BaseActivity owner;

    public NavClickListener(BaseActivity baseActivity, int type) {
        this.type = type;
        this.owner = baseActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                // The owner is used only as the context to start the next activity, and it stays
                // on the back stack.
                Context context = (AboutActivity) this.owner;
                context.startActivity(new Intent(context, VersionActivity.class));
                return;
            }
            case 1: {
                AccountManageActivity activity = (AccountManageActivity) this.owner;
                MaterialDialog.Builder builder = new MaterialDialog.Builder(activity);
                builder.title = "\u63d0\u793a";
                builder.content("\u60a8\u786e\u5b9a\u8981\u9000\u51fa\u5f53\u524d\u8d26\u53f7\u5417\uff1f");
                builder.negativeText = "\u53d6\u6d88";
                // The negative button uses the shared closeAction; only the positive button gets a
                // listener holding the activity.
                builder.onNegativeCallback = DialogActionListener.closeAction;
                builder.positiveText = "\u786e\u5b9a";
                builder.onPositiveCallback = new ClearAccountConfirmListener(activity);
                builder.show();
                return;
            }
            default:
                // Any type other than 0 and 1 falls through to here, so the owner must then be an
                // AttendanceActivity.
                AttendanceActivity.handleBackPressed((AttendanceActivity) this.owner);
                return;
        }
    }
}
