package app.attendance.handlers;

import com.zalsatro.attendance.LoginActivity;

public final class LoginErrorHandler extends t6.i_2 implements s6.l {
    public final LoginActivity activity;

    public LoginErrorHandler(LoginActivity loginActivity) {
        super(1);
        this.activity = loginActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        String errorMsg = (String) obj;
        y1.g.s(errorMsg, "errorMsg");
        this.activity.runOnUiThread(new UiRunnable(this.activity, 3));
        this.activity.loginGuard.active = false;
        LoginActivity.showError(this.activity, errorMsg);
        return f6.m_2.a;
    }
}
