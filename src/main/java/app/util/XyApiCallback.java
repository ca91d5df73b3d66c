/*
 * An OkHttp callback like MyApiCallback, but it reads lowercase "success" and "message" fields.
 * When handleError declines, it shows the server message as a toast. It does not log failures with
 * the MyApiUtils tag. onComplete still runs first, and a token-expiry message still sends the user
 * to login.
 */
package app.util;

import android.app.Activity;
import android.util.Log;

import com.zalsatro.attendance.App;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.Objects;

import util.ApiUtils;
import app.attendance.handlers.ActionRunnable;
import app.attendance.handlers.LogUploadRunnable;
import app.attendance.handlers.UiRunnable;
import app.callback.ResultCallback;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class XyApiCallback implements Callback {
    public final ResultCallback handler;
    public final Activity activity;

    public XyApiCallback(ResultCallback resultCallback, Activity activity) {
        this.handler = resultCallback;
        this.activity = activity;
    }

    @Override
    public void onFailure(Call call, IOException iOException) {
        ResultCallback resultCallback = this.handler;
        resultCallback.onComplete();
        // The stack trace prints every time, not only in debug builds. Failures of other types
        // that handleFailure declines are printed a second time below.
        iOException.printStackTrace();
        if (!resultCallback.handleFailure(iOException, call)) {
            if (iOException instanceof ConnectException) {
                // Connect errors and timeouts post different runnables, both created with the
                // argument 4.
                this.activity.runOnUiThread(new ActionRunnable(this.activity, 4));
            } else if (iOException instanceof SocketTimeoutException) {
                this.activity.runOnUiThread(new LogUploadRunnable(this.activity, 4));
            } else {
                iOException.printStackTrace();
            }
        }
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        this.handler.onComplete();
        // Any status other than 200 skips parsing and shows a generic notice.
        if (response.code() == 200) {
            ResponseBody body = response.body();
            ResultCallback resultCallback = this.handler;
            Activity activity = this.activity;
            JSONObject resp = JSON.parseObject(body.string());
            // Lowercase field names here, unlike MyApiCallback's "Success" and "Msg".
            if (resp.getBoolean("success").booleanValue()) {
                resultCallback.onSuccess(resp, call);
                return;
            }
            String msg = resp.getString("message");
            // An expired token sends the user back to the login screen
            if (Objects.equals(msg, "令牌已失效") || Objects.equals(msg, "请重新登录，如果还不能解决，请联系客服")) {
                if (App.isDebug) {
                    Log.d("mylog:XyApiUtils", msg != null ? msg : "");
                }
                ApiUtils.goLogin(activity, false, true, false, null, 24);
            } else if (!resultCallback.handleError(resp, call)) {
                // The message text, including a null one, is passed to the toast unchanged.
                activity.runOnUiThread(new ToastRunnable(activity, msg));
            }
        } else {
            this.activity.runOnUiThread(new UiRunnable(this.activity, 4));
        }
    }
}
