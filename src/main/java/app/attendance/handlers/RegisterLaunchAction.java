/*
 * Two-flag callback that opens RegisterActivity for the worker shown on the detail screen when the
 * first flag is true. When worker is set, its IdentityCardSha256 and WorkerName go in as the
 * userId and name extras; otherwise the intent is launched without them. The launch goes through
 * parentActivity's resultLauncher and is skipped without notice when that launcher is null.
 */
package app.attendance.handlers;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;

import com.zalsatro.attendance.RegisterActivity;
import com.zalsatro.attendance.SupervisorWorkerDetailActivity;
import com.alibaba.fastjson.JSONObject;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class RegisterLaunchAction extends Lambda implements Function2 {
    public final SupervisorWorkerDetailActivity activity;
    public final SupervisorWorkerDetailActivity parentActivity;

    public RegisterLaunchAction(SupervisorWorkerDetailActivity activity, SupervisorWorkerDetailActivity parentActivity) {
        super(2);
        this.activity = activity;
        this.parentActivity = parentActivity;
    }

    @Override
    public final Object invoke(Object confirmedValue, Object secondValue) {
        // Unboxing means a null first argument throws NullPointerException.
        boolean confirmed = (Boolean) confirmedValue;
        ((Boolean) secondValue).booleanValue();
        if (confirmed) {
            Intent intent = new Intent(this.activity, RegisterActivity.class);
            JSONObject workerInfo = this.activity.worker;
            if (workerInfo != null) {
                intent.putExtra("userId", workerInfo.getString("IdentityCardSha256"));
                intent.putExtra("name", workerInfo.getString("WorkerName"));
            }
            ActivityResultLauncher<Intent> resultLauncher = this.parentActivity.resultLauncher;
            if (resultLauncher != null) {
                resultLauncher.launch(intent);
            }
        }
        return f6.m_2.a;
    }
}
