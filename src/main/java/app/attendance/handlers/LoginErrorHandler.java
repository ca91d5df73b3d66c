/*
 * Login error callback: given the message, it posts UiRunnable action 3 to the UI thread, clears
 * loginState and shows the error through LoginActivity.showError.
 */
package app.attendance.handlers;

import com.zalsatro.attendance.LoginActivity;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LoginErrorHandler extends Lambda implements Function1 {
    public final LoginActivity activity;

    public LoginErrorHandler(LoginActivity loginActivity) {
        super(1);
        this.activity = loginActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a String; any other type fails the cast.
        String errorMsg = (String) obj;
        y1.g.s(errorMsg, "errorMsg");
        this.activity.runOnUiThread(new UiRunnable(this.activity, 3));
        this.activity.loginState.enabled = false;
        LoginActivity.showError(this.activity, errorMsg);
        return f6.m_2.a;
    }
}
