/*
 * Runnable with five small UI tasks chosen by action, where target is cast to whatever the task
 * needs. Action 0 shows a download error on AppUpgradeActivity without revealing the
 * manual-install button, 1 refreshes an AttendanceAdapter, and 2 hides a LoadingDialog. Action 3
 * dismisses a LoadingDialog held in a Ref.ObjectRef, and any other value shows a timeout error
 * toast on an activity.
 */
package app.attendance.handlers;

import android.app.Activity;
import android.app.Dialog;

import app.attendance.AttendanceAdapter;

import com.zalsatro.attendance.AppUpgradeActivity;
import app.ui.UiUtils;
import com.xuexiang.xui.widget.dialog.LoadingDialog;
import kotlin.jvm.internal.Ref;

public final class UiTaskRunnable implements Runnable {
    public final int action;
    /**
     * Its type depends on action; a wrong pairing fails the cast when run.
     */
    public final Object target;

    public UiTaskRunnable(Object obj, int action) {
        this.action = action;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch(this.action) {
            case 0:
                AppUpgradeActivity appUpgradeActivity = (AppUpgradeActivity) this.target;
                y1.g.s(appUpgradeActivity, "this$0");
                appUpgradeActivity.getTvMsg().setText("下载出错，请点击手动安装");
                return;
            case 1:
                AttendanceAdapter attendanceAdapter = (AttendanceAdapter) this.target;
                y1.g.s(attendanceAdapter, "$adapter");
                attendanceAdapter.notifyDataSetChanged();
                return;
            case 2:
                Dialog dialog = (LoadingDialog) this.target;
                y1.g.s(dialog, "$loginLoading");
                // hide rather than dismiss keeps the loading dialog for reuse.
                dialog.hide();
                return;
            case 3:
                // The dialog is read from the holder when the task runs, not when it is built, so
                // a dialog stored later is still found; a null element is skipped.
                Ref.ObjectRef dialogHolder = (Ref.ObjectRef) this.target;
                y1.g.s(dialogHolder, "$loadingDialog");
                LoadingDialog loadingDialog = (LoadingDialog) dialogHolder.element;
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                    return;
                }
                return;
            default:
                Activity activity = (Activity)this.target;
                y1.g.s(activity, "$act");
                UiUtils.errorToast(activity, "请求超时，请稍后再试。").show();
        }
    }
}
