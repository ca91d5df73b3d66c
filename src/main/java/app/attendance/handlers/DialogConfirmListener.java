/*
 * Positive-button callbacks for two screens, chosen by kind. The stored activity is cast to the
 * screen that kind expects. Kind 0 dismisses the dialog and finishes InitActivity. Any other kind
 * hands b_2.Y a SaveBooleanCoroutine that stores false under the data store's firstOpen key. It
 * then dismisses the dialog and continues through checkDeviceIdAndNavigate.
 */
package app.attendance.handlers;

import com.zalsatro.attendance.InitActivity;
import com.zalsatro.attendance.StartPageActivity;

import app.datastore.DataStoreManager;
import app.datastore.SaveBooleanCoroutine;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;
import com.xuexiang.xui.widget.dialog.materialdialog.DialogAction;
import androidx.datastore.preferences.core.Preferences;

public final class DialogConfirmListener implements MaterialDialog.SingleButtonCallback {
    public final int kind;
    /**
     * Typed loosely so one class can serve both screens; a wrong kind for the activity passed
     * fails with a ClassCastException on click.
     */
    public final BaseActivity activity;

    public DialogConfirmListener(BaseActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(MaterialDialog dialog, DialogAction action) {
        switch (this.kind) {
            case 0: {
                InitActivity initActivity = (InitActivity) this.activity;
                y1.g.s(initActivity, "$act");
                y1.g.s(dialog, "dialog");
                dialog.dismiss();
                initActivity.finish();
                return;
            }
            default: {
                StartPageActivity startPageActivity = (StartPageActivity) this.activity;
                y1.g.s(startPageActivity, "this$0");
                y1.g.s(dialog, "dialog");
                DataStoreManager dataStoreManager = startPageActivity.dataStoreManager;
                // This branch ends in throw null, so a null dataStoreManager never reaches the
                // save, dismiss or navigation steps.
                if (dataStoreManager == null) {
                    y1.g.p0("dataStoreManager");
                    throw null;
                }
                Preferences.Key<Boolean> key = dataStoreManager.firstOpen;
                androidx.navigation.fragment.b_2.Y(new SaveBooleanCoroutine(dataStoreManager, key, false, null));
                dialog.dismiss();
                // Runs last, after the save has been handed off and the dialog is closed.
                startPageActivity.checkDeviceIdAndNavigate();
                return;
            }
        }
    }
}
