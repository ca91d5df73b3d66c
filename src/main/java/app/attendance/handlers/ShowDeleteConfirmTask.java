/*
 * Runnable that shows a non-cancelable delete confirmation on a worker-detail screen. Cancelling
 * uses the shared DialogDismissListener3.SECOND_INSTANCE. Confirming hands the same activity, user
 * id, binding and host to DeleteWorkerConfirmListener, which carries out the deletion.
 * ShowDeleteDialogClickListener posts this task.
 */
package app.attendance.handlers;

import com.zalsatro.attendance.SupervisorWorkerDetailActivity;

import com.zalsatro.attendance.databinding.ActivitySupervisorWorkerDetailBinding;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;
import intrinsics.KotlinIntrinsics;

public final class ShowDeleteConfirmTask implements Runnable {
    public final SupervisorWorkerDetailActivity activity;
    public final String userId;
    public final ActivitySupervisorWorkerDetailBinding item;
    public final SupervisorWorkerDetailActivity host;

    public ShowDeleteConfirmTask(SupervisorWorkerDetailActivity activity, String userId, ActivitySupervisorWorkerDetailBinding item, SupervisorWorkerDetailActivity host) {
        this.activity = activity;
        this.userId = userId;
        this.item = item;
        this.host = host;
    }

    @Override
    public final void run() {
        SupervisorWorkerDetailActivity act = this.activity;
        String userId = this.userId;
        ActivitySupervisorWorkerDetailBinding this_apply = this.item;
        SupervisorWorkerDetailActivity this$0 = this.host;
        int i = SupervisorWorkerDetailActivity.NO_FLAG;
        KotlinIntrinsics.checkNotNullParameter(act, "$act");
        KotlinIntrinsics.checkNotNullParameter(this_apply, "$this_apply");
        KotlinIntrinsics.checkNotNullParameter(this$0, "this$0");
        MaterialDialog.Builder builder = new MaterialDialog.Builder(act);
        builder.title = "提示";
        builder.content("您确定要执行删除操作吗？");
        // With cancelable false, back presses and outside taps do not close the dialog, so the
        // user must pick one of the two buttons.
        builder.cancelable = false;
        builder.negativeText = "取消";
        builder.onNegativeCallback = DialogDismissListener3.SECOND_INSTANCE;
        builder.positiveText = "确定";
        // userId is not checked here; it is forwarded unchanged to the deletion request.
        builder.onPositiveCallback = new DeleteWorkerConfirmListener(act, userId, this_apply, this$0);
        builder.show();
    }
}
