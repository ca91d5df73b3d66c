package app.callback;

import com.alibaba.fastjson.JSONObject;

import java.io.IOException;

import okhttp3.Call;

/**
 * What a request's caller does with the reply; MyApiCallback / XyApiCallback call the hooks.
 * onComplete runs first in every case; handleFailure / handleError return true when they dealt
 * with the problem themselves (no default message).
 */
public abstract class ResultCallback {

    public void onComplete() {
    }

    public boolean handleFailure(IOException e, Call call) {
        return onFailure(e, call);
    }

    public boolean handleError(JSONObject response, Call call) {
        return onError(response, call);
    }

    public void onSuccess(JSONObject response, Call call) {
        onResponse(response, call);
    }

    /* The same three hooks under the names some callers override. */

    public boolean onFailure(IOException e, Call call) {
        return false;
    }

    public boolean onError(JSONObject response, Call call) {
        return false;
    }

    public void onResponse(JSONObject response, Call call) {
    }
}
