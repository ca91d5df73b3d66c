package app.attendance.handlers;

import com.zalsatro.attendance.ChangePasswordActivity;

import databinding.ChangePasswordBinding;

public final class ViewActionRunnable implements Runnable {
    public final int action;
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
                u8.d_2.u(changePasswordActivity, "请再次输入新密码").show();
                ChangePasswordBinding binding = changePasswordActivity.binding;
                y1.g.p(binding);
                binding.confirmPasswordInput.requestFocus();
                return;

            default:
                CyRefreshActivity cyRefreshActivity = (CyRefreshActivity) this.owner;
                y1.g.s(cyRefreshActivity, "this$0");
                cyRefreshActivity.getAdapter().c();
                return;
        }
    }
}
