/*
 * Click listener shared by two screens that picks its action by kind. Kind 0 treats target as a
 * SupervisorWorkerDetailActivity and asks for camera permission before face registration is
 * launched. Any other kind treats target as a MaintainFragment and opens the attendance list
 * unless the click came too fast.
 */
package app.attendance.handlers;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.zalsatro.attendance.AttendanceListActivity;
import com.zalsatro.attendance.SupervisorWorkerDetailActivity;
import com.zalsatro.attendance.ui.maintain.MaintainFragment;

import intrinsics.KotlinIntrinsics;

public final class ActionClickListener2 implements View.OnClickListener {
    /**
     * Selects the branch in onClick. It also fixes which concrete types target and activity must
     * have, because each branch casts them and a mismatch throws ClassCastException.
     */
    public final int kind;
    public final Object target;
    public final FragmentActivity activity;

    public ActionClickListener2(Object target, FragmentActivity activity, int kind)
    {
        this.kind = kind;

        this.target = target;
        this.activity = activity;
    }

    @Override
    public final void onClick(View listener) {
        switch (kind)
        {
            case 0:
                SupervisorWorkerDetailActivity this$0 = (SupervisorWorkerDetailActivity) target;
                SupervisorWorkerDetailActivity act = (SupervisorWorkerDetailActivity) activity;
                int flag = SupervisorWorkerDetailActivity.NO_FLAG;
                KotlinIntrinsics.checkNotNullParameter(this$0, "this$0");
                KotlinIntrinsics.checkNotNullParameter(act, "$act");
                // RegisterLaunchAction is passed to requestPermission as the follow-up action. The
                // Chinese text is the message shown when camera permission is off.
                this$0.requestPermission("android.permission-group.CAMERA", "相机权限已关闭，开启以后方便您注册面部数据。", new RegisterLaunchAction(act, this$0));
                break;
            default:
                MaintainFragment this$0_ = (MaintainFragment)target;
                Context context  = activity;
                int tab = MaintainFragment.defaultTab;
                KotlinIntrinsics.checkNotNullParameter(this$0_, "this$0");
                KotlinIntrinsics.checkNotNullParameter((Object)context, "$activity");
                // The list screen is started only when attendanceClickHandler does not report a
                // fast click, so rapid repeat taps open no extra list screens.
                if (!this$0_.attendanceClickHandler.isFastClick()) {
                    context.startActivity(new Intent(context, AttendanceListActivity.class));
                }
        }
    }
}
