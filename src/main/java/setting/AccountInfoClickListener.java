package setting;

import android.view.View;

import com.zalsatro.attendance.AccountManageActivity;
import com.zalsatro.attendance.ui.setting.SettingFragment;

/** Setting tab "账号信息": no screen is named for it; shows the saved account (AccountManageActivity.showAccountInfo). */
public final class AccountInfoClickListener implements View.OnClickListener {
    public final SettingFragment owner;
    public final SettingFragment fragment;

    public AccountInfoClickListener(SettingFragment owner, SettingFragment fragment) {
        this.owner = owner;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        AccountManageActivity.showAccountInfo(fragment.requireContext());
    }
}
