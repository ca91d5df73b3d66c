package app.attendance.handlers;

import com.zalsatro.attendance.SupervisorWorkerDetailActivity;

import app.attendance.callback.ResultCallback;

public final class FilePathCallback extends ResultCallback {
    public final SupervisorWorkerDetailActivity activity;

    public FilePathCallback(SupervisorWorkerDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * Acts only when the response holds a "result" object, whose filePath goes to loadPhoto.
     * Otherwise the response is ignored.
     */
    @Override
    public final void onSuccess(b1.e_2 response, s9.d_2 call) {
        b1.e_2 result = response.D("result");
        if (result != null) {
            SupervisorWorkerDetailActivity detailActivity = this.activity;
            String filePath = result.E("filePath");
            y1.g.r(filePath, "result.getString(\"filePath\")");
            detailActivity.loadPhoto(filePath);
        }
    }
}
