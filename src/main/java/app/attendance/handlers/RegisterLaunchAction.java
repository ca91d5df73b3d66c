package app.attendance.handlers;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;

import com.zalsatro.attendance.RegisterActivity;
import com.zalsatro.attendance.SupervisorWorkerDetailActivity;

/**
 * Takes two Booleans, and only the first decides whether registration opens. Both must be
 * non-null, because unboxing null throws.
 */
public final class RegisterLaunchAction extends t6.i_2 implements s6.p_2 {
    public final SupervisorWorkerDetailActivity activity;
    public final SupervisorWorkerDetailActivity parentActivity;

    public RegisterLaunchAction(SupervisorWorkerDetailActivity activity, SupervisorWorkerDetailActivity parentActivity) {
        super(2);
        this.activity = activity;
        this.parentActivity = parentActivity;
    }

    @Override
    public final Object invoke(Object confirmedValue, Object secondValue) {
        boolean confirmed = (Boolean) confirmedValue;
        ((Boolean) secondValue).booleanValue();
        if (confirmed) {
            Intent intent = new Intent(this.activity, RegisterActivity.class);
            b1.e_2 workerInfo = this.activity.workerInfo;
            // Without worker info, RegisterActivity starts with no userId or name extras. The
            // userId extra carries the IdentityCardSha256 value.
            if (workerInfo != null) {
                intent.putExtra("userId", workerInfo.E("IdentityCardSha256"));
                intent.putExtra("name", workerInfo.E("WorkerName"));
            }
            ActivityResultLauncher<Intent> resultLauncher = this.parentActivity.resultLauncher;
            // With no result launcher set, nothing is started.
            if (resultLauncher != null) {
                resultLauncher.launch(intent);
            }
        }
        return f6.m_2.a;
    }
}
