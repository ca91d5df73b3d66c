/*
 * Confirm action of a logout dialog. It dismisses the dialog, removes the current project, account
 * and department entries from the data store and resets the ApiUtils username, department id and
 * supervisor flag. It then opens the login screen. Unlike ClearAccountConfirmListener, it leaves
 * the saved accounts and the last-login account in place.
 */
package app.attendance.handlers;

import android.content.Context;

import com.zalsatro.attendance.AccountManageActivity;
import com.zalsatro.attendance.App;

import app.datastore.DataStoreManager;
import com.xuexiang.xui.widget.dialog.materialdialog.DialogAction;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;
import intrinsics.KotlinIntrinsics;
import util.ApiUtils;

public final class LogoutConfirmListener implements MaterialDialog.SingleButtonCallback {
    public final AccountManageActivity activity;

    public LogoutConfirmListener(AccountManageActivity activity) {
        this.activity = activity;
    }

    @Override // MessageDialog.DialogClickListener
    public final void onClick(MaterialDialog dialog, DialogAction it) {
        AccountManageActivity this$0 = activity;
        int i = AccountManageActivity.NO_FLAG;
        KotlinIntrinsics.checkNotNullParameter((Object) this$0, "this$0");
        KotlinIntrinsics.checkNotNullParameter((Object) dialog, "dialog");
        dialog.dismiss();
        DataStoreManager dataStore = App.Companion.getDataStore();
        dataStore.remove(dataStore.currentLoginProjectInfo);
        dataStore.remove(dataStore.currentLoginAccountInfo);
        dataStore.remove(dataStore.constructionProjectDepartment);
        // The in-memory globals are reset together with the store entries, so no old session
        // values remain after logout.
        ApiUtils.currentUsername = "";
        ApiUtils.projectApartmentId = 0;
        ApiUtils.isSupervisor = false;
        // Navigation comes last, after both the store and the globals are cleared.
        ApiUtils.toLogin((Context) this$0, false, false, false, (String) null, 24);
    }
}
