package app.attendance.handlers;

import android.os.Build;
import android.view.View;
import android.widget.TextView;

import com.zalsatro.attendance.App;
import com.zalsatro.attendance.LoginActivity;

import java.util.Map;
import java.util.TreeMap;

import app.core.LoginCallback;
import app.core.ToggleState;
import app.datastore.DataStoreManager;
import app.util.RsaUtils;

/**
 * Validates the input, then sends the login request with the encrypted password, client id and
 * client info.
 */
public final class LoginClickListener implements View.OnClickListener {

    public final LoginActivity activity;
    public final t6.u_2 autoLoginPassword;
    public final LoginActivity loginActivity;
    public final DataStoreManager dataStoreManager;

    public LoginClickListener(LoginActivity activity, t6.u_2 autoLoginPassword, LoginActivity loginActivity, DataStoreManager dataStoreManager) {
        this.activity = activity;
        this.autoLoginPassword = autoLoginPassword;
        this.loginActivity = loginActivity;
        this.dataStoreManager = dataStoreManager;
    }

    @Override
    public final void onClick(View view) {
        ToggleState loginState = activity.loginState;
        // enabled works as a busy flag. It is set on entry and reset only when validation fails;
        // on the request path this method leaves it set.
        if (!loginState.enabled) { // 防止重复点击
            loginState.enabled = true;
            String account = i9.q.R0(activity.accountInput().getText().toString()).toString();
            String password = ((TextView) activity.passwordInput()).getText().toString();

            if (i9.m_2.o0(account)) {
                activity.showMessage("请输入账号");
                activity.accountInput().requestFocus();
                activity.loginState.enabled = false;
            } else if (i9.m_2.o0(password)) {
                activity.showMessage("请输入密码");
                activity.passwordInput().requestFocus();
                activity.loginState.enabled = false;
            } else {
                activity.runOnUiThread(new DelayedActionTask(activity, 1));

                // The placeholder password stands for the saved, already encrypted auto-login password
                String rsaPassword;
                // If no saved password exists, "00000000" is encrypted like any typed password.
                if (y1.g.h("00000000", password) && ((CharSequence) autoLoginPassword.k).length() > 0) {
                    rsaPassword = (String) autoLoginPassword.k;
                } else {
                    rsaPassword = RsaUtils.encrypt(password);
                }

                LoginUiAction loginUiAction = new LoginUiAction(loginActivity, activity, dataStoreManager);
                LoginErrorHandler errorHandler = new LoginErrorHandler(activity);

                y1.g.s(rsaPassword, "rsaPassword");
                DataStoreManager dataStore = App.Companion.getDataStoreManager();
                // ClientId is read from the stored userId entry.
                String clientId = dataStore.readString(dataStore.userId);
                // The map must be a TreeMap, or the casts below throw. Its keys stay sorted, so
                // ClientInfo lists its fields in key order.
                Map<String, String> clientInfoMap = c6.a_2.a();
                ((TreeMap) clientInfoMap).put("sdkVersionCode", String.valueOf(Build.VERSION.SDK_INT));
                ((TreeMap) clientInfoMap).put("sdkVersionName", Build.VERSION.RELEASE);
                String clientInfo = b1.a_2.u(clientInfoMap);

                // The callback gets the same encrypted password that the request sends.
                s9.d_2 call = p.d_2.n.u0(
                    "https://api.service.example/api/User/Login",
                    g6.b0_2.R0(new f6.g[]{new f6.g<>("UserName", account), new f6.g<>("Password", rsaPassword), new f6.g<>("ClientId", clientId), new f6.g<>("ClientInfo", clientInfo)})
                );
                ((w9.e_2) call).x(new LoginCallback(account, errorHandler, dataStore, loginUiAction, rsaPassword));
            }
        }
    }
}
