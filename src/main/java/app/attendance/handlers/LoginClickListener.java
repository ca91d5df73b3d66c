/*
 * Click handler for the login button: it validates the form, picks the password to send and starts
 * the login request. loginState.enabled serves as a busy flag. It is set on entry and reset in
 * this file only when validation fails, so once a request has started, further clicks are ignored
 * unless the flag is cleared elsewhere. The request carries the trimmed account, an RSA-encrypted
 * or saved password, the stored userId as ClientId, and a JSON description of the device.
 * LoginCallback gets the response together with the error handler and the success UI action.
 */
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
import com.alibaba.fastjson.JSON;
import deviceinfo.DeviceInfo;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;
import okhttp3.Call;
import util.ApiUtils;

public final class LoginClickListener implements View.OnClickListener {

    public final LoginActivity activity;
    public final Ref.ObjectRef autoLoginPassword;
    public final LoginActivity loginActivity;
    public final DataStoreManager dataStoreManager;

    public LoginClickListener(LoginActivity activity, Ref.ObjectRef autoLoginPassword, LoginActivity loginActivity, DataStoreManager dataStoreManager) {
        this.activity = activity;
        this.autoLoginPassword = autoLoginPassword;
        this.loginActivity = loginActivity;
        this.dataStoreManager = dataStoreManager;
    }

    @Override
    public final void onClick(View view) {
        ToggleState loginState = activity.loginState;
        if (!loginState.enabled) { // 防止重复点击
            loginState.enabled = true;
            // Only the account is trimmed; the password is used exactly as typed, so surrounding
            // spaces are part of it.
            String account = StringsKt.trim(activity.accountInput().getText().toString()).toString();
            String password = ((TextView) activity.passwordInput()).getText().toString();

            if (StringsKt.isBlank(account)) {
                activity.showMessage("请输入账号");
                activity.accountInput().requestFocus();
                // Clearing the flag on a validation failure lets the user fix the field and click
                // again.
                activity.loginState.enabled = false;
            } else if (StringsKt.isBlank(password)) {
                activity.showMessage("请输入密码");
                activity.passwordInput().requestFocus();
                activity.loginState.enabled = false;
            } else {
                // DelayedActionTask kind 1 is posted to the UI thread before encryption and the
                // network call start.
                activity.runOnUiThread(new DelayedActionTask(activity, 1));

                // The placeholder password stands for the saved, already encrypted auto-login password
                String rsaPassword;
                // Both conditions must hold. A typed placeholder with no saved password is
                // encrypted like any other input.
                if (y1.g.h("00000000", password) && ((CharSequence) autoLoginPassword.element).length() > 0) {
                    rsaPassword = (String) autoLoginPassword.element;
                } else {
                    rsaPassword = RsaUtils.encrypt(password);
                }

                LoginUiAction loginUiAction = new LoginUiAction(loginActivity, activity, dataStoreManager);
                LoginErrorHandler errorHandler = new LoginErrorHandler(activity);

                y1.g.s(rsaPassword, "rsaPassword");
                DataStoreManager dataStore = App.Companion.getDataStoreManager();
                // The value stored under the userId key becomes the ClientId field of the request.
                String clientId = dataStore.readString(dataStore.userId);
                Map<String, String> clientInfoMap = DeviceInfo.getInfo();
                ((TreeMap) clientInfoMap).put("sdkVersionCode", String.valueOf(Build.VERSION.SDK_INT));
                ((TreeMap) clientInfoMap).put("sdkVersionName", Build.VERSION.RELEASE);
                // The casts above need getInfo to return a TreeMap. Its sorted keys, including the
                // two SDK entries just added, set the order in which the JSON is written.
                String clientInfo = JSON.toJSONString(clientInfoMap);

                Call call = ApiUtils.post(
                    "https://api.service.example/api/User/Login",
                    MapsKt.mapOf(new Pair[]{new Pair<>("UserName", account), new Pair<>("Password", rsaPassword), new Pair<>("ClientId", clientId), new Pair<>("ClientInfo", clientInfo)})
                );
                // The same rsaPassword sent to the server is also handed to LoginCallback, so a
                // placeholder login passes the saved value on unchanged.
                call.enqueue(new LoginCallback(account, errorHandler, dataStore, loginUiAction, rsaPassword));
            }
        }
    }
}
