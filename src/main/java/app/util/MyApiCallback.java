/*
 * An OkHttp callback that turns API replies into calls on a ResultCallback, running onComplete
 * first in every outcome. An HTTP 200 body whose "Success" field is true goes to onSuccess. A
 * token-expiry message sends the user to login. Other errors go to handleError, with a UI message
 * as the fallback. Network failures go to handleFailure first; if that declines, connect errors
 * and timeouts each post a notice on the activity's UI thread.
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
import app.attendance.handlers.MessageRunnable;
import app.attendance.handlers.UiMessageRunnable;
import app.attendance.handlers.UiRunnable;
import app.attendance.handlers.UiTaskRunnable;
import app.callback.ResultCallback;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class MyApiCallback implements Callback {
    public final ResultCallback handler;
    public final Activity activity;

    public MyApiCallback(ResultCallback resultCallback, Activity activity) {
        this.handler = resultCallback;
        this.activity = activity;
    }

    @Override
    public void onFailure(Call call, IOException iOException) {
        ResultCallback resultCallback = this.handler;
        // onComplete runs before any branch, so the caller can end its loading state whatever the
        // outcome.
        resultCallback.onComplete();
        if (App.isDebug) {
            iOException.printStackTrace();
        }
        // A true return from handleFailure means the caller handled the failure. IOException types
        // other than connect and timeout get no UI notice.
        if (!resultCallback.handleFailure(iOException, call)) {
            if (iOException instanceof ConnectException) {
                this.activity.runOnUiThread(new UiMessageRunnable(this.activity, 4));
            } else if (iOException instanceof SocketTimeoutException) {
                this.activity.runOnUiThread(new UiTaskRunnable(this.activity, 4));
            }
        }
        androidx.navigation.fragment.b_2.P.q("MyApiUtils", iOException.getMessage());
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        this.handler.onComplete();
        // Only status 200 bodies are parsed; any other status shows a generic notice.
        if (response.code() == 200) {
            ResponseBody body = response.body();
            ResultCallback resultCallback = this.handler;
            Activity activity = this.activity;
            // body.string() reads the whole body, which can be done only once. The field names
            // here are capitalised ("Success", "Msg"), unlike XyApiCallback's lowercase names.
            JSONObject resp = JSON.parseObject(body.string());
            if (resp.getBoolean("Success").booleanValue()) {
                resultCallback.onSuccess(resp, call);
                return;
            }
            String msg = resp.getString("Msg");
            // An expired token sends the user back to the login screen
            if (Objects.equals(msg, "令牌已失效") || Objects.equals(msg, "请重新登录，如果还不能解决，请联系客服")) {
                if (App.isDebug) {
                    Log.d("mylog:MyApiUtils", msg == null ? "" : msg);
                }
                ApiUtils.goLogin(activity, false, true, false, null, 24);
            } else if (!resultCallback.handleError(resp, call)) {
                // OkHttp delivers these callbacks off the main thread, so UI work is posted with
                // runOnUiThread.
                activity.runOnUiThread(new MessageRunnable(activity, msg, 3));
            }
        } else {
            this.activity.runOnUiThread(new UiRunnable(this.activity, 4));
        }
    }
}
