/*
 * Serves two unrelated callbacks from one class: a load-more on the home list that asks for the
 * next page of attendance records, and a dialog button that clears the stored login session and
 * saved passwords and then starts login again. Which role runs depends on what the caller passes
 * as owner and act, because each callback casts them to different types: HomeFragment and
 * FragmentActivity for load-more, and ChangePasswordActivity for both in the button case.
 */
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
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;
import com.xuexiang.xui.widget.dialog.materialdialog.DialogAction;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

public final class AccountClearListener implements MaterialDialog.SingleButtonCallback, OnLoadMoreListener {
    /**
     * Host object: a HomeFragment when used for load-more, a ChangePasswordActivity when used as
     * the dialog button.
     */
    public final Object owner;
    /**
     * Activity handed on with the result; for the dialog button it must be a
     * ChangePasswordActivity.
     */
    public final FragmentActivity act;

    public AccountClearListener(Object obj, FragmentActivity fragmentActivity) {
        this.owner = obj;
        this.act = fragmentActivity;
    }

    @Override
    public final void onLoadMore(RefreshLayout refreshLayout) {
        HomeFragment homeFragment = (HomeFragment) this.owner;
        FragmentActivity fragmentActivity = this.act;
        y1.g.s(homeFragment, "this$0");
        y1.g.s(fragmentActivity, "$act");
        y1.g.s(refreshLayout, "layout");
        // currentPage is pre-incremented, so the page after the last loaded one is requested and
        // the field already holds that number; e.g. currentPage 1 requests page 2. The layout,
        // fragment and activity go to ResultUiHandler for the result.
        homeFragment.loadAttendanceRecords(++homeFragment.currentPage, new ResultUiHandler(refreshLayout, homeFragment, fragmentActivity));
    }

    @Override
    public final void onClick(MaterialDialog dialog, DialogAction action) {
        Activity act = (ChangePasswordActivity) owner;
        ChangePasswordActivity activity = (ChangePasswordActivity) this.act;
        y1.g.s(act, "this$0");
        y1.g.s(activity, "$act");
        y1.g.s(dialog, "dialog");
        act.runOnUiThread(new ToastRunnable(dialog, 1));
        App.Companion companion = App.Companion;
        DataStoreManager session = companion.getDataStore();
        // Removes the current project, account and department entries, so no login session is left
        // in the store.
        session.remove(session.currentLoginProjectInfo);
        session.remove(session.currentLoginAccountInfo);
        session.remove(session.constructionProjectDepartment);
        // Resets the static login state in ApiUtils to match the emptied store: no username,
        // department id 0, not a supervisor.
        ApiUtils.currentUsername = "";
        ApiUtils.projectApartmentId = 0;
        ApiUtils.isSupervisor = false;
        DataStoreManager store = companion.getDataStore();
        LoginInfo lastLoginAccount = store.getLastLoginAccount();
        // With no last account recorded there is no saved password to clear, and the account list
        // is left untouched.
        if (lastLoginAccount != null) {
            // Only the password is blanked; the username and other fields are kept.
            lastLoginAccount.password = "";
            store.saveLastLoginAccount(lastLoginAccount);
            List<LoginInfo> loginAccountList = store.getLoginAccountList();
            // Every saved entry whose username equals the last account's loses its password, so
            // duplicate entries are all cleared; the whole list is written back even if nothing
            // matched.
            for (LoginInfo loginInfo : loginAccountList) {
                if (y1.g.h(loginInfo.username, lastLoginAccount.username)) {
                    loginInfo.password = "";
                }
            }
            store.saveLoginAccountList(loginAccountList);
        }
        // Login starts only after the store and the static state are cleared.
        ApiUtils.startLogin(activity, false, false, true, null, 16);
    }
}
