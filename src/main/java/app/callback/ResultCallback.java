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
        return false;
    }

    public boolean handleError(JSONObject response, Call call) {
        return false;
    }

    public void onSuccess(JSONObject response, Call call) {
    }
}
