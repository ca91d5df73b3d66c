/*
 * Runnable that applies the result of the account-lock request. A true "Success" value shows a
 * success toast and removes the project, account and session entries from the app data store. It
 * also resets the static username, project apartment id and supervisor flag in ApiUtils and sends
 * the owner activity to login. Otherwise it shows the server's "msg" text, or a fixed failure text
 * when that text is missing or empty.
 */
package app.attendance.handlers;

import com.zalsatro.attendance.AccountCancellationActivity;
import com.zalsatro.attendance.App;

import util.ApiUtils;
import app.datastore.DataStoreManager;
import app.ui.UiUtils;
import com.alibaba.fastjson.JSONObject;

public final class AccountCancelResultTask implements Runnable {
    public final JSONObject response;
    public final AccountCancellationActivity owner, activity;

    public AccountCancelResultTask(JSONObject response, AccountCancellationActivity activity, AccountCancellationActivity owner) {
        this.response = response;
        this.activity = activity;
        this.owner = owner;
    }

    @Override
    public final void run() {
        JSONObject response = this.response;
        AccountCancellationActivity activity = this.activity;
        AccountCancellationActivity owner = this.owner;
        y1.g.s(response, "$response");
        y1.g.s(activity, "$act");
        y1.g.s(owner, "this$0");
        // getBoolean gives a boxed Boolean, and the if below unboxes it, so a null value there
        // would throw NullPointerException.
        Boolean success = response.getBoolean("Success");
        y1.g.r(success, "response.getBoolean(\"Success\")");
        if (success) {
            UiUtils.successToast(activity, "注销成功").show();
            // Drop the stored session data and go back to the login screen
            DataStoreManager dataStore = App.Companion.getDataStore();
            dataStore.remove(dataStore.projectKey);
            dataStore.remove(dataStore.accountKey);
            dataStore.remove(dataStore.sessionKey);
            // The static login state is reset as well, so later readers of ApiUtils see an empty
            // username, project id 0 and no supervisor.
            ApiUtils.currentUsername = "";
            ApiUtils.projectApartmentId = 0;
            ApiUtils.isSupervisor = false;
            ApiUtils.navigateToLogin(owner, false, false, false, null, 24);
        } else {
            String msg = response.getString("msg");
            // A null msg becomes an empty string so the length check can choose the fallback. For
            // example, an absent msg gives length 0 and the generic failure toast.
            if (msg == null) {
                msg = "";
            }
            UiUtils.errorToast(activity, msg.length() == 0 ? "注销失败" : msg).show();
        }
    }
}
