/*
 * Confirm action of a dialog that logs the current account out and also forgets it. It dismisses
 * the dialog, removes the current project, account and department entries from the data store and
 * resets the ApiUtils session globals. It then drops the last-login account from the saved account
 * list and sends the user to login. If other saved accounts remain, the first of them becomes the
 * new last-login account; otherwise the last-login entry is deleted.
 */
package app.attendance.handlers;

import android.content.Context;

import com.zalsatro.attendance.AccountManageActivity;
import com.zalsatro.attendance.App;

import java.util.ArrayList;

import app.core.LoginInfo;
import kotlin.collections.CollectionsKt;
import app.datastore.DataStoreManager;
import com.xuexiang.xui.widget.dialog.materialdialog.DialogAction;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;
import intrinsics.KotlinIntrinsics;
import util.ApiUtils;

public final class ClearAccountConfirmListener implements MaterialDialog.SingleButtonCallback {
    public final AccountManageActivity activity;

    public ClearAccountConfirmListener(AccountManageActivity activity) {
        this.activity = activity;
    }

    @Override // MessageDialog.DialogClickListener
    public final void onClick(MaterialDialog dialog, DialogAction it) {
        AccountManageActivity this$0 = activity;
        int i = AccountManageActivity.NO_FLAG;
        KotlinIntrinsics.checkNotNullParameter((Object) this$0, "this$0");
        KotlinIntrinsics.checkNotNullParameter((Object) dialog, "dialog");
        dialog.dismiss();
        App.Companion companion = App.Companion;
        DataStoreManager dataStore = companion.getDataStore();
        // These three removals and the ApiUtils resets below match LogoutConfirmListener. This
        // listener adds the pruning of the saved account list.
        dataStore.remove(dataStore.currentLoginProjectInfo);
        dataStore.remove(dataStore.currentLoginAccountInfo);
        dataStore.remove(dataStore.constructionProjectDepartment);
        ApiUtils.currentUsername = "";
        ApiUtils.projectApartmentId = 0;
        ApiUtils.isSupervisor = false;
        DataStoreManager dataStore2 = companion.getDataStore();
        LoginInfo currentAccount = dataStore2.getLastLoginAccount();
        // With no last-login account nothing is pruned, but the user is still sent to login.
        if (currentAccount != null) {
            Iterable accounts = dataStore2.getLoginAccountList();
            ArrayList remainingAccounts = new ArrayList<>();
            // Accounts are matched by username only, so every saved entry with that username is
            // removed: [a, b, a] with current a leaves [b].
            for (Object account : accounts) {
                if (!KotlinIntrinsics.areEqual((Object) ((LoginInfo) account).username, (Object) currentAccount.username)) {
                    remainingAccounts.add(account);
                }
            }
            dataStore2.saveLoginAccountList(remainingAccounts);
            // The first remaining entry becomes the last-login account; with [b, c] left, b is
            // chosen.
            if (!remainingAccounts.isEmpty()) {
                dataStore2.saveLastLoginAccount((LoginInfo) CollectionsKt.first(remainingAccounts));
            } else {
                dataStore2.remove(dataStore2.lastLoginAccount);
            }
        }
        ApiUtils.toLogin((Context) this$0, false, false, false, (String) null, 30);
    }
}
