/*
 * Acts on a face-recognition response for an AttendanceActivity. A successful response names the
 * recognised person and opens a confirmation dialog. Its confirm button passes the result and the
 * captured photo to ConfirmDialogListener. Any other response shows the server's message as a
 * toast. Cancelling uses the shared DialogDismissListener2.exitAction.
 */
package app.attendance.handlers;

import com.zalsatro.attendance.AttendanceActivity;

import java.io.File;

import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;
import intrinsics.KotlinIntrinsics;
import com.alibaba.fastjson.JSONObject;
import app.ui.UiUtils;

public final class FaceRecognitionResultTask implements Runnable {
    public final JSONObject response;
    public final AttendanceActivity activity;
    public final AttendanceActivity host;
    public final File photoFile;


    public FaceRecognitionResultTask(JSONObject response, AttendanceActivity activity, AttendanceActivity host,File photoFile) {
        this.response = response;
        this.activity = activity;
        this.host = host;
        this.photoFile = photoFile;
    }

    @Override
    public final void run() {
        JSONObject response = this.response;
        AttendanceActivity act = this.activity;
        AttendanceActivity this$0 = this.host;
        File photoFile = this.photoFile;
        KotlinIntrinsics.checkNotNullParameter(response, "$response");
        KotlinIntrinsics.checkNotNullParameter(act, "$act");
        KotlinIntrinsics.checkNotNullParameter(this$0, "this$0");
        KotlinIntrinsics.checkNotNullParameter(photoFile, "$photoFile");
        // fastjson returns null when success is absent, and the null check below then throws, so
        // the response must contain a success field.
        Boolean success = response.getBoolean("success");
        KotlinIntrinsics.checkNotNullExpressionValue(success, "response.getBoolean(\"success\")");
        if (success.booleanValue()) {
            // On success a result object is required; without one, result.getString throws
            // NullPointerException.
            JSONObject result = response.getJSONObject("result");
            String studentName = result.getString("name");
            MaterialDialog.Builder builder = new MaterialDialog.Builder(act);
            builder.title = "考勤确认";
            builder.content("系统识别到当前考勤人员是“" + studentName + "”，确定立即考勤吗？");
            builder.negativeText = "取消";
            builder.onNegativeCallback = DialogDismissListener2.exitAction;
            builder.positiveText = "确定";
            // The confirm action receives the whole result object, not just the name, plus the
            // photo file.
            builder.onPositiveCallback = new ConfirmDialogListener(this$0,result ,photoFile,1);
            builder.show();
            return;
        }
        // On failure the response must carry a message, since the null check below throws
        // otherwise.
        String string = response.getString("message");
        KotlinIntrinsics.checkNotNullExpressionValue(string, "response.getString(\"message\")");
        UiUtils.makeToast(act, string).show();
    }
}
