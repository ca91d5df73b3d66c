/*
 * One class serves two unrelated callbacks, and what its fields mean depends on which callback
 * fires. As a dialog's positive callback it removes an account from the saved login list; as a
 * load-more listener it requests the next attendance page. RemoveAccountTask builds the first form
 * with the bottom sheet, the AccountManageActivity and the LoginInfo, while the second form takes
 * AttendanceListActivity twice plus the adapter. Calling the callback that does not match how the
 * object was built fails at the casts.
 */
package app.attendance.handlers;

import com.zalsatro.attendance.AccountManageActivity;
import com.zalsatro.attendance.App;
import com.zalsatro.attendance.AttendanceListActivity;

import app.attendance.AttendanceAdapter;
import app.core.LoginInfo;
import app.datastore.DataStoreManager;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.xuexiang.xui.widget.dialog.materialdialog.DialogAction;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;
import app.ui.dialog.BottomSheetDialog;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class RemoveAccountListener implements MaterialDialog.SingleButtonCallback, OnLoadMoreListener {

    public final Object target; // ActionSheet or AttendanceListActivity
    public final BaseActivity activity; // AccountManageActivity or AttendanceListActivity
    public final Object extra; // LoginInfo or AttendanceAdapter

    public RemoveAccountListener(Object target, BaseActivity activity, Object extra) {
        this.target = target;
        this.activity = activity;
        this.extra = extra;
    }

    @Override
    public final void onClick(MaterialDialog messageDialog, DialogAction dialogAction) {
        // Accounts are matched by username alone on this path.
        BottomSheetDialog dialog = (BottomSheetDialog) target;
        AccountManageActivity act = (AccountManageActivity) activity;
        LoginInfo loginInfo = (LoginInfo) extra;
        App.Companion companion = App.companion;
        DataStoreManager ds = companion.getDataStore();
        Iterable<LoginInfo> accounts = ds.getLoginAccountList();
        // Keep every saved account except the removed one
        ArrayList<LoginInfo> result = new ArrayList<>();
        for (LoginInfo info : accounts) {
            // Intrinsics.areEqual treats two null usernames as equal. Every saved entry with the
            // matching username is dropped, so duplicates go as well: saved a, b, a with a removed
            // leaves b.
            if (!Intrinsics.areEqual(info.username, loginInfo.username)) {
                result.add(info);
            }
        }
        // The filtered list replaces the stored one even when nothing matched.
        ds.saveLoginAccountList(result);

        // Both the confirmation dialog and the bottom sheet are closed before refreshAccountList
        // is called.
        messageDialog.dismiss();
        dialog.dismiss();
        int i = AccountManageActivity.STATE_FLAG;
        act.refreshAccountList();
    }

    @Override
    public final void onLoadMore(RefreshLayout layout) {
        AttendanceListActivity listActivity = (AttendanceListActivity) target;
        AttendanceListActivity act = (AttendanceListActivity) activity;
        AttendanceAdapter adapter = (AttendanceAdapter) extra;
        int i = AttendanceListActivity.STATE_FLAG;
        Intrinsics.checkNotNullParameter(listActivity, "this$0");
        Intrinsics.checkNotNullParameter(act, "$act");
        Intrinsics.checkNotNullParameter(adapter, "$adapter");
        Intrinsics.checkNotNullParameter(layout, "layout");
        // The page counter is incremented before the call, so once page 1 is loaded the next
        // request is for page 2. Nothing in this flow rolls the counter back if that load returns
        // null.
        listActivity.loadPage(++listActivity.page, new AttendanceListCallback(layout, listActivity, act, adapter));
    }
}
