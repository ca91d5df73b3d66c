package app.attendance.handlers;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import app.core.LoginInfo;
import app.datastore.DataStoreManager;

import com.zalsatro.attendance.App;
import com.zalsatro.attendance.ChangePasswordActivity;
import com.zalsatro.attendance.ui.home.HomeFragment;

import java.util.List;

import home.refresh.ResultUiHandler;

import util.ApiUtils;

public final class AccountClearListener implements h5.h_2.d_2, t4.e_2 {
    public final Object owner;
    public final FragmentActivity act;

    public AccountClearListener(Object obj, FragmentActivity fragmentActivity) {
        this.owner = obj;
        this.act = fragmentActivity;
    }

    @Override
    public final void a(q4.e_2 refreshLayout) {
        HomeFragment homeFragment = (HomeFragment) this.owner;
        FragmentActivity fragmentActivity = this.act;
        y1.g.s(homeFragment, "this$0");
        y1.g.s(fragmentActivity, "$act");
        y1.g.s(refreshLayout, "layout");
        homeFragment.loadAttendanceRecords(++homeFragment.currentPage, new ResultUiHandler(refreshLayout, homeFragment, fragmentActivity));
    }

    @Override
    public final void b(h5.h_2 dialog, h5.b_2 action) {
        Activity act = (ChangePasswordActivity) owner;
        ChangePasswordActivity activity = (ChangePasswordActivity) this.act;
        y1.g.s(act, "this$0");
        y1.g.s(activity, "$act");
        y1.g.s(dialog, "dialog");
        act.runOnUiThread(new ToastRunnable(dialog, 1));
        App.Companion companion = App.Companion;
        DataStoreManager session = companion.getDataStore();
        session.remove(session.currentLoginProjectInfo);
        session.remove(session.currentLoginAccountInfo);
        session.remove(session.constructionProjectDepartment);
        ApiUtils.token = "";
        ApiUtils.userId = 0;
        ApiUtils.autoLogin = false;
        DataStoreManager store = companion.getDataStore();
        LoginInfo lastLoginAccount = store.getLastLoginAccount();
        if (lastLoginAccount != null) {
            lastLoginAccount.password = "";
            store.saveLastLoginAccount(lastLoginAccount);
            List<LoginInfo> loginAccountList = store.getLoginAccountList();
            for (LoginInfo loginInfo : loginAccountList) {
                if (y1.g.h(loginInfo.username, lastLoginAccount.username)) {
                    loginInfo.password = "";
                }
            }
            store.saveLoginAccountList(loginAccountList);
        }
        ApiUtils.startLogin(activity, false, false, true, null, 16);
    }
}
