/*
 * Dialog button callbacks shared through three static instances. Kind 0 only dismisses the dialog.
 * Every other kind, which covers both settingsAction and appSettingsAction, dismisses it and opens
 * the system application-details settings page. That page is for the package name taken from
 * ContextHolder's context.
 */
package app.attendance.handlers;

import android.content.Intent;
import android.net.Uri;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;
import com.xuexiang.xui.widget.dialog.materialdialog.DialogAction;
import common.ContextHolder;

public final class DialogActionListener implements MaterialDialog.SingleButtonCallback {
    public static final DialogActionListener closeAction = new DialogActionListener(0);
    public static final DialogActionListener settingsAction = new DialogActionListener(1);
    public static final DialogActionListener appSettingsAction = new DialogActionListener(2);
    public final int kind;

    @Override
    public final void onClick(MaterialDialog dialog, DialogAction action) {
        switch (this.kind) {
            case 0:
                y1.g.s(dialog, "dialog");
                dialog.dismiss();
                return;
            default:
                y1.g.s(dialog, "dialog");
                dialog.dismiss();
                // A URI of the form package: plus the package name selects this app's own details
                // page.
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                StringBuilder uri = new StringBuilder("package:");
                uri.append(ContextHolder.get().getPackageName());
                intent.setData(Uri.parse(uri.toString()));
                // The activity is started from ContextHolder's context rather than from the
                // dialog.
                ContextHolder.get().startActivity(intent.addFlags(268435456));
                return;
        }
    }

    public DialogActionListener(int kind) {
        this.kind = kind;
    }
}
