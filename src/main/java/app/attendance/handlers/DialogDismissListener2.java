/*
 * Dialog button callbacks exposed as four static instances keyed by kind. Kind 1 signs out and
 * shuts the app down. Kinds 0, 2 and 3 only dismiss the dialog, so exitAction and clearAction
 * behave like noopAction here. The sign-out clears the same three stored entries and ApiUtils
 * fields as the account switch in ConfirmDialogListener. It then finishes every activity in
 * App.activities before exiting.
 */
package app.attendance.handlers;

import android.app.Activity;

import com.zalsatro.attendance.App;

import app.datastore.DataStoreManager;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;
import com.xuexiang.xui.widget.dialog.materialdialog.DialogAction;
import util.ApiUtils;
import com.xuexiang.xutil.app.AppUtils;
import com.xuexiang.xutil.app.ProcessUtils;

public final class DialogDismissListener2 implements MaterialDialog.SingleButtonCallback {
    public static final DialogDismissListener2 noopAction = new DialogDismissListener2(0);
    public static final DialogDismissListener2 logoutAction = new DialogDismissListener2(1);
    public static final DialogDismissListener2 exitAction = new DialogDismissListener2(2);
    public static final DialogDismissListener2 clearAction = new DialogDismissListener2(3);

    @Override
    public final void onClick(MaterialDialog dialog, DialogAction action) {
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
                dataStore.remove(dataStore.currentLoginProjectInfo);
                dataStore.remove(dataStore.currentLoginAccountInfo);
                dataStore.remove(dataStore.constructionProjectDepartment);
                ApiUtils.currentUsername = "";
                ApiUtils.projectApartmentId = 0;
                ApiUtils.isSupervisor = false;

                // Each tracked activity is finished before the process-level calls below run.
                for (Activity act : App.activities) {
                    act.finish();
                }

                try {
                    // A failure here is only printed, so exitApp below still runs.
                    ProcessUtils.killAllBackgroundProcesses();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                AppUtils.exitApp();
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

    /**
     * Set once in the constructor and read on every click to pick the branch.
     */
    public final int kind;
}
