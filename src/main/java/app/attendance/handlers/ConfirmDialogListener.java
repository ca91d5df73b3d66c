/*
 * Dialog button callback with two behaviours chosen by kind. Each behaviour casts the three
 * untyped arguments differently. Kind 0 switches account: it closes both dialogs and clears the
 * stored project, account and department entries along with the static session fields in ApiUtils.
 * It then saves the chosen login as the last one and opens the login flow. Any other kind reads
 * userId and featureSha256 from a JSON result and submits attendance with a photo file.
 */
package app.attendance.handlers;

import com.zalsatro.attendance.AccountManageActivity;
import com.zalsatro.attendance.App;
import com.zalsatro.attendance.AttendanceActivity;

import java.io.File;

import app.core.LoginInfo;
import app.datastore.DataStoreManager;
import app.ui.dialog.BottomSheetDialog;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;
import com.xuexiang.xui.widget.dialog.materialdialog.DialogAction;
import com.alibaba.fastjson.JSONObject;
import util.ApiUtils;

public final class ConfirmDialogListener implements MaterialDialog.SingleButtonCallback {
    /**
     * Selects the branch, and with it the meaning of first, second and third. A caller must pass
     * values in the order that branch casts them.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    @Override
    public final void onClick(MaterialDialog dialog, DialogAction action) {
        switch (this.kind) {
            case 0: {
                BottomSheetDialog sheet = (BottomSheetDialog) this.first;
                LoginInfo loginInfo = (LoginInfo) this.second;
                AccountManageActivity activity = (AccountManageActivity) this.third;
                // Both the confirmation dialog and the bottom sheet that offered the account are
                // closed before any stored state changes.
                dialog.dismiss();
                sheet.dismiss();
                App.Companion companion = App.Companion;
                DataStoreManager dataStoreManager = companion.getDataStoreManager();
                // The session is cleared before saveLastLoginAccount runs, so the last-login entry
                // written afterwards is the account being switched to.
                dataStoreManager.remove(dataStoreManager.currentLoginProjectInfo);
                dataStoreManager.remove(dataStoreManager.currentLoginAccountInfo);
                dataStoreManager.remove(dataStoreManager.constructionProjectDepartment);
                ApiUtils.currentUsername = "";
                ApiUtils.projectApartmentId = 0;
                ApiUtils.isSupervisor = false;
                companion.getDataStoreManager().saveLastLoginAccount(loginInfo);
                ApiUtils.toLogin(activity, false, true, false, null, 24);
                return;
            }
            default: {
                AttendanceActivity activity = (AttendanceActivity) this.first;
                JSONObject result = (JSONObject) this.second;
                File photoFile = (File) this.third;
                dialog.dismiss();
                // fastjson's getString returns null for a missing key, and that null is passed
                // unchanged to submitAttendance.
                String userId = result.getString("userId");
                String featureSha256 = result.getString("featureSha256");
                AttendanceActivity.submitAttendance(activity, userId, featureSha256, photoFile);
                return;
            }
        }
    }

    public ConfirmDialogListener(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
