package app.attendance.handlers;

import android.content.Context;

import com.zalsatro.attendance.AccountManageActivity;
import com.zalsatro.attendance.R;

import app.core.LoginInfo;

/**
 * Shows a confirmation before switching to another stored account. The body has no suspension
 * points, so invoke finishes it at once.
 */
@m6.e_2(c = "com.zalsatro.attendance.AccountManageActivity$login$1", f = "AccountManageActivity.kt", l = {}, m = "invokeSuspend")
public final class AccountLoginCoroutine extends m6.h_2 implements s6.p_2 {
    public final AccountManageActivity activity;
    public final LoginInfo request;
    public final g5.c_2 dialog;

    public AccountLoginCoroutine(AccountManageActivity activity, LoginInfo request, g5.c_2 dialog, k6.d_2<? super AccountLoginCoroutine> completion) {
        super(2, (k6.d_2) completion);
        this.activity = activity;
        this.request = request;
        this.dialog = dialog;
    }

    @Override
    public final k6.d_2<f6.m_2> create(Object value, k6.d_2<?> completion) {
        return (k6.d_2<f6.m_2>) (k6.d_2) new AccountLoginCoroutine(this.activity, this.request, this.dialog, (k6.d_2) completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        p.d_2.H0(result);
        Context context = this.activity;
        h5.h_2.a_2 builder = new h5.h_2.a_2(context);
        builder.b = context.getText(R.string.my_tip);
        // The message quotes request.username between two fixed texts.
        builder.a(androidx.activity.c_2.a("\u60a8\u786e\u5b9a\u8981\u4ee5\"").append(this.request.username)
                .append("\"\u8d26\u53f7\u767b\u5f55\u5417\uff1f").toString());
        builder.n = context.getText(R.string.my_cancel);
        // Cancel only closes the prompt and keeps the current login.
        builder.v = DialogDismissListener2.noopAction;
        builder.m = context.getText(R.string.my_confirm);
        // Argument order must match the casts in ConfirmDialogListener kind 0: sheet, LoginInfo,
        // then activity.
        builder.u_3 = new ConfirmDialogListener(this.dialog, this.request, this.activity, 0);
        builder.b();
        return f6.m_2.a;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        AccountLoginCoroutine coroutine = (AccountLoginCoroutine) (Object) create(scope, (k6.d_2) completion);
        f6.m_2 unit = f6.m_2.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }
}
