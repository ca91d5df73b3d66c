/*
 * Receives the result of a picker activity for a worker-detail screen. When the result code is 800
 * and data came back, it loads the returned file path as the worker's photo through loadPhoto.
 */
package app.attendance.handlers;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.zalsatro.attendance.SupervisorWorkerDetailActivity;

import intrinsics.KotlinIntrinsics;

public final class FilePickResultCallback implements ActivityResultCallback<ActivityResult> {
    public final SupervisorWorkerDetailActivity activity;

    public FilePickResultCallback(SupervisorWorkerDetailActivity act) {
        this.activity = act;
    }

    @Override // ActivityResultCallback
    public final void onActivityResult(ActivityResult obj) {
        SupervisorWorkerDetailActivity this$0 = activity;
        ActivityResult result = (ActivityResult) obj;
        int i = SupervisorWorkerDetailActivity.NO_FLAG;
        KotlinIntrinsics.checkNotNullParameter(this$0, "this$0");
        // Only result code 800 is handled; RESULT_OK (-1) or a cancel (0) leaves the photo
        // unchanged.
        if (result.getResultCode() != 800) {
            return;
        }
        Intent intent = result.getData();
        if (intent != null) {
            String string = intent.getStringExtra("filePath");
            // A returned intent without a filePath extra makes checkNotNull throw.
            KotlinIntrinsics.checkNotNull(string);
            this$0.loadPhoto(string);
        }
    }
}
