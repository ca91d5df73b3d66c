/*
 * Asks the user to confirm logging in as the account in request, and hands the actual switch to
 * ConfirmDialogListener. invoke makes a fresh copy through create and calls invokeSuspend on it
 * directly with Unit. The dialog is therefore built and shown within that one call, with no
 * suspension point in between. The confirm button passes the bottom sheet, the login info and the
 * activity on as kind 0. Cancel uses the shared DialogDismissListener2.noopAction, which only
 * dismisses.
 */
package app.attendance.handlers;

import android.content.Context;

import com.zalsatro.attendance.AccountManageActivity;
import com.zalsatro.attendance.R;

import app.core.LoginInfo;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import app.ui.dialog.BottomSheetDialog;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;

@DebugMetadata(c = "com.zalsatro.attendance.AccountManageActivity$login$1", f = "AccountManageActivity.kt", l = {}, m = "invokeSuspend")
public final class AccountLoginCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // The activity is used both as the dialog's Context and as the target activity for the login
    // switch after confirmation.
    public final AccountManageActivity activity;
    public final LoginInfo request;
    public final BottomSheetDialog dialog;

    public AccountLoginCoroutine(AccountManageActivity activity, LoginInfo request, BottomSheetDialog dialog, Continuation<? super AccountLoginCoroutine> completion) {
        super(2, (Continuation) completion);
        this.activity = activity;
        this.request = request;
        this.dialog = dialog;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Ignores value and copies the three captured references, so every copy works on the same
        // activity, request and bottom sheet.
        return (Continuation<Unit>) (Continuation) new AccountLoginCoroutine(this.activity, this.request, this.dialog, (Continuation) completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        p.d_2.H0(result);
        Context context = this.activity;
        MaterialDialog.Builder builder = new MaterialDialog.Builder(context);
        builder.title = context.getText(R.string.my_tip);
        // The username is placed between two fixed text fragments. A null username would be
        // appended by StringBuilder as the text null.
        builder.content(new StringBuilder("\u60a8\u786e\u5b9a\u8981\u4ee5\"").append(this.request.username)
                .append("\"\u8d26\u53f7\u767b\u5f55\u5417\uff1f").toString());
        builder.negativeText = context.getText(R.string.my_cancel);
        builder.onNegativeCallback = DialogDismissListener2.noopAction;
        builder.positiveText = context.getText(R.string.my_confirm);
        // Kind 0 makes ConfirmDialogListener cast its arguments as sheet, login info and activity
        // in that order. Any other order would fail with a ClassCastException on click.
        builder.onPositiveCallback = new ConfirmDialogListener(this.dialog, this.request, this.activity, 0);
        builder.show();
        return f6.m_2.a;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        AccountLoginCoroutine coroutine = (AccountLoginCoroutine) (Object) create(scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }
}
