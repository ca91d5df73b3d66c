/*
 * Runnable with two UI tasks on a BaseActivity, picked by action. Action 0 asks the user on
 * ChangePasswordActivity to enter the new password again and focuses the confirm field; any other
 * value refreshes the adapter of a RefreshListPage.
 */
package app.attendance.handlers;

import com.zalsatro.attendance.ChangePasswordActivity;

import com.zalsatro.attendance.databinding.ActivityChangePasswordBinding;
import app.ui.UiUtils;

public final class ViewActionRunnable implements Runnable {
    public final int action;
    /**
     * Cast to ChangePasswordActivity for action 0 and to RefreshListPage otherwise, so callers
     * must pass the matching kind.
     */
    public final BaseActivity owner;

    public ViewActionRunnable(BaseActivity baseActivity, int action) {
        this.action = action;
        this.owner = baseActivity;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                ChangePasswordActivity changePasswordActivity = (ChangePasswordActivity) this.owner;
                y1.g.s(changePasswordActivity, "this$0");
                UiUtils.toast(changePasswordActivity, "请再次输入新密码").show();
                ActivityChangePasswordBinding binding = changePasswordActivity.binding;
                y1.g.p(binding);
                // Focus goes to the confirm field, where the second entry is expected.
                binding.confirmPasswordInput.requestFocus();
                return;

            default:
                RefreshListPage cyRefreshActivity = (RefreshListPage) this.owner;
                y1.g.s(cyRefreshActivity, "this$0");
                // notifyDataSetChanged redraws every row because the adapter is not told which
                // items changed.
                cyRefreshActivity.getCommonRecyclerAdapter().notifyDataSetChanged();
                return;
        }
    }
}
