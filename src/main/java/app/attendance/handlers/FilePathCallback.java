/*
 * Handles a successful response for the worker detail screen by reading filePath from the result
 * object and passing it to loadPhoto. A response without a result object is ignored: no photo is
 * loaded and nothing is reported.
 */
package app.attendance.handlers;

import com.zalsatro.attendance.SupervisorWorkerDetailActivity;

import app.callback.ResultCallback;
import com.alibaba.fastjson.JSONObject;
import okhttp3.Call;

public final class FilePathCallback extends ResultCallback {
    public final SupervisorWorkerDetailActivity activity;

    public FilePathCallback(SupervisorWorkerDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(JSONObject response, Call call) {
        JSONObject result = response.getJSONObject("result");
        if (result != null) {
            SupervisorWorkerDetailActivity detailActivity = this.activity;
            String filePath = result.getString("filePath");
            y1.g.r(filePath, "result.getString(\"filePath\")");
            detailActivity.loadPhoto(filePath);
        }
    }
}
