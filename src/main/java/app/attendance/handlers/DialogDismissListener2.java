package app.attendance.handlers;

import android.app.Activity;

import com.zalsatro.attendance.App;

import app.datastore.DataStoreManager;

/**
 * Only kind 1 does more than close the dialog; kinds 0, 2 and 3 only dismiss it.
 */
public final class DialogDismissListener2 implements h5.h_2.d_2 {
    public static final DialogDismissListener2 noopAction = new DialogDismissListener2(0);
    public static final DialogDismissListener2 logoutAction = new DialogDismissListener2(1);
    public static final DialogDismissListener2 exitAction = new DialogDismissListener2(2);
    public static final DialogDismissListener2 clearAction = new DialogDismissListener2(3);

    @Override
    public final void b(h5.h_2 dialog, h5.b_2 action) {
        switch (kind) {
            case 0:
                dialog.dismiss();
                return;
            case 1:
                // logoutAction: clears the stored login, closes all activities and exits
            {
                y1.g.s(dialog, "dialog");
                dialog.dismiss();

                DataStoreManager dataStore = App.Companion.getDataStoreManager();
                // Same removals and resets as ConfirmDialogListener kind 0; keep both in step.
                dataStore.remove(dataStore.currentLoginProjectInfo);
                dataStore.remove(dataStore.currentLoginAccountInfo);
                dataStore.remove(dataStore.constructionProjectDepartment);
                p.d_2.H = "";
                p.d_2.G = 0;
                p.d_2.F = false;

                // Every tracked activity is finished before the exit steps run.
                for (Activity act : App.activities) {
                    act.finish();
                }

                // A failure here is only printed, so the final exit step still runs.
                try {
                    b6.c_2.a();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                b6.b_2.a();
                return;
            }
            case 2:
                y1.g.s(dialog, "dialog");
                dialog.dismiss();
                return;
            default:
                y1.g.s(dialog, "dialog");
                dialog.dismiss();
                return;
        }
    }

    public DialogDismissListener2(int kind) {
        this.kind = kind;
    }

    public final int kind;
}
