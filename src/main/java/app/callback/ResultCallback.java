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
        onFinish();
        onRequestStart();
        onFailure();
    }

    public boolean handleFailure(IOException e, Call call) {
        return onFailure(e, call) || onNetworkError(e, call);
    }

    public boolean handleError(JSONObject response, Call call) {
        return onError(response, call) || onResponseFailed(response, call);
    }

    public void onSuccess(JSONObject response, Call call) {
        onResponse(response, call);
        onResponseSuccess(response, call);
    }

    /* The same four hooks under the names some callers override. */

    public void onFinish() {
    }

    public void onRequestStart() {
    }

    public void onFailure() {
    }

    public boolean onFailure(IOException e, Call call) {
        return false;
    }

    public boolean onError(JSONObject response, Call call) {
        return false;
    }

    public boolean onNetworkError(IOException e, Call call) {
        return false;
    }

    public boolean onResponseFailed(JSONObject response, Call call) {
        return false;
    }

    public void onResponse(JSONObject response, Call call) {
    }

    public void onResponseSuccess(JSONObject response, Call call) {
    }
}
