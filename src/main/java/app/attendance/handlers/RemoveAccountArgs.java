/*
 * Item click handler for an account's bottom sheet. onClick launches RemoveAccountTask on a new
 * main scope, and that task shows the confirmation dialog for the stored account. The activity and
 * the account are fixed at construction, while the clicked sheet is passed along so it can be
 * dismissed once the removal is confirmed.
 */
package app.attendance.handlers;

import app.core.LoginInfo;
import app.ui.dialog.BottomSheetDialog;

import com.zalsatro.attendance.AccountManageActivity;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;

public final class RemoveAccountArgs implements BottomSheetDialog.Builder.ItemClickListener {

    public final AccountManageActivity activity;
    public final LoginInfo account;
    /** The same account under the name the sheet reads. */
    public final LoginInfo loginInfo;

    public RemoveAccountArgs(AccountManageActivity act, LoginInfo account) {
        this.activity = act;
        this.account = account;
        this.loginInfo = account;
    }

    public final void onClick(BottomSheetDialog actionSheet) {
        // A new MainScope is created on every click, so the task runs on the main dispatcher and
        // is not tied to the activity's lifecycle.
        CoroutineScope mainScope = CoroutineScopeKt.MainScope();
        RemoveAccountTask task = new RemoveAccountTask(activity, account, actionSheet, activity, null);
        BuildersKt.launch(mainScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, task);
    }
}
