/*
 * Runs on the UI thread with the version-check reply and decides what to show. When result.code is
 * greater than the installed version code, it builds an update dialog whose positive button goes
 * to AppUpgradeHandler. Otherwise, a manual check shows a no-update message and a silent check
 * shows nothing. A forced update also stores the new version code and makes the dialog
 * non-cancelable.
 */
package app.core;

import com.zalsatro.attendance.App;

import androidx.navigation.fragment.b_2;

import app.attendance.handlers.AppUpgradeHandler;
import app.attendance.handlers.DialogDismissListener;
import app.datastore.DataStoreManager;
import app.datastore.SaveIntCoroutine;

import app.callback.ResultCallback;

import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;

import com.alibaba.fastjson.JSONObject;

import androidx.datastore.preferences.core.Preferences;

import app.ui.UiUtils;

public final class UpdatePromptTask implements Runnable {
	public final JSONObject response;
	public final ResultCallback activityRef;
	public final int currentVersionCode;
	public final UpdateChecker checker;

	public UpdatePromptTask(JSONObject response, ResultCallback activityRef, int currentVersionCode, UpdateChecker checker) {
		this.response = response;
		this.activityRef = activityRef;
		this.currentVersionCode = currentVersionCode;
		this.checker = checker;
	}

	@Override
	public final void run() {
		JSONObject resultData = response.getJSONObject("result");
		if (resultData != null) {
			int latestVersionCode = resultData.getIntValue("code");
			// Example: installed 12 and server 13 shows the dialog, while a server code of 12 or
			// lower counts as no update. A missing code reads as 0 through getIntValue.
			if (latestVersionCode > currentVersionCode) {
				MaterialDialog.Builder messageDialogBuilder = new MaterialDialog.Builder(checker.activity);

				messageDialogBuilder.title = "应用更新";
				String description = resultData.getString("description");
				// Falls back to the built-in prompt text when the server sends no description.
				messageDialogBuilder.content(description != null ? description : "发现新版本，是否立即更新？");
				messageDialogBuilder.positiveText = "更新";
				messageDialogBuilder.onPositiveCallback = new AppUpgradeHandler(resultData, checker);

				int forceUpdate = resultData.getIntValue("forceUpdate");
				// Only the value 1 forces the update. Any other value, including a missing one
				// read as 0, gives a dismissible dialog with a later button.
				if (forceUpdate == 1) {
					// A failure while saving the version is printed and ignored, so the dialog
					// still shows.
					try {
						DataStoreManager dataManager = App.Companion.getDataManager();
						Preferences.Key<Integer> newAppVersion = dataManager.newAppVersion;
						b_2.Y(new SaveIntCoroutine(dataManager, newAppVersion, latestVersionCode, null));
					} catch (Exception e) {
						e.printStackTrace();
					}

					messageDialogBuilder.cancelable = false;
					messageDialogBuilder.canceledOnTouchOutside = false;
				} else {
					messageDialogBuilder.negativeText = "稍后";
					messageDialogBuilder.onNegativeCallback = DialogDismissListener.DISMISS_MD;
				}

				messageDialogBuilder.show();
			} else if (checker.manual) {
				UiUtils.showMessage(checker.activity, "无更新").show();
			}
		} else if (checker.manual) {
			UiUtils.showMessage(checker.activity, "无更新").show();
		}
	}

}
