/*
 * Positive-button handler for the dialog built in ActivityClickListener. It hides the dialog, then
 * opens the system settings screen for allowing this app to install packages from unknown sources.
 */
package app.attendance.handlers;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.zalsatro.attendance.PermissionManageActivity;

import com.xuexiang.xui.widget.dialog.materialdialog.DialogAction;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;

public final class UnknownSourcesDialogListener implements MaterialDialog.SingleButtonCallback {
    public final PermissionManageActivity activity;

    public UnknownSourcesDialogListener(PermissionManageActivity permissionManageActivity) {
        this.activity = permissionManageActivity;
    }

    @Override
    public final void onClick(MaterialDialog messageDialog, DialogAction dialogAction) {
        Context context = this.activity;
        messageDialog.hide();
        // The data URI has the form package:<this app's package name>, for example
        // package:com.example.app, which makes settings open on this app's own entry.
        StringBuilder stringBuilder = new StringBuilder("package:");
        stringBuilder.append(context.getPackageName());
        Uri uri = Uri.parse(stringBuilder.toString());
        context.startActivity(new Intent("android.settings.MANAGE_UNKNOWN_APP_SOURCES", uri));
    }
}
