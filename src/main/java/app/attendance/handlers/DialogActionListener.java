package app.attendance.handlers;

import android.content.Intent;
import android.net.Uri;

/**
 * Kind 0 only closes the dialog. Kinds 1 and 2 behave the same: they close it and open this app's
 * details page in system settings.
 */
public final class DialogActionListener implements h5.h_2.d_2, t4.b_2 {
    public static final DialogActionListener closeAction = new DialogActionListener(0);
    public static final DialogActionListener settingsAction = new DialogActionListener(1);
    public static final DialogActionListener appSettingsAction = new DialogActionListener(2);
    public final int kind;

    @Override
    public final void b(h5.h_2 dialog, h5.b_2 action) {
        switch (this.kind) {
            case 0:
                y1.g.s(dialog, "dialog");
                dialog.dismiss();
                return;
            default:
                y1.g.s(dialog, "dialog");
                dialog.dismiss();
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                // The URI has the form "package:" followed by this app's package name.
                StringBuilder uri = androidx.activity.c_2.a("package:");
                uri.append(a6.a_2.a().getPackageName());
                intent.setData(Uri.parse(uri.toString()));
                // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK.
                a6.a_2.a().startActivity(intent.addFlags(268435456));
                return;
        }
    }

    public DialogActionListener(int kind) {
        this.kind = kind;
    }
}
