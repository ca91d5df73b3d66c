package app.core;

import com.zalsatro.attendance.App;

import androidx.navigation.fragment.b_2;

import app.attendance.handlers.AppUpgradeHandler;
import app.attendance.handlers.DialogDismissListener;
import app.datastore.DataStoreManager;
import app.datastore.SaveIntCoroutine;

import callback.ResultCallback;

import dialog.MessageDialog;

import json.JsonObjectNode;

import preferences.Keys;

import ui.UiUtils;

public final class UpdatePromptTask implements Runnable {
	public final JsonObjectNode response;
	public final ResultCallback activityRef;
	public final int currentVersionCode;
	public final UpdateChecker checker;

	public UpdatePromptTask(JsonObjectNode response, ResultCallback activityRef, int currentVersionCode, UpdateChecker checker) {
		this.response = response;
		this.activityRef = activityRef;
		this.currentVersionCode = currentVersionCode;
		this.checker = checker;
	}

	@Override
	public final void run() {
		JsonObjectNode resultData = response.getJsonObject("result");
		if (resultData != null) {
			int latestVersionCode = resultData.getInt("code");
			if (latestVersionCode > currentVersionCode) {
				MessageDialog.MessageDialogBuilder messageDialogBuilder = new MessageDialog.MessageDialogBuilder(checker.activity);

				messageDialogBuilder.title = "应用更新";
				String description = resultData.getString("description");
				messageDialogBuilder.setMessage(description != null ? description : "发现新版本，是否立即更新？");
				messageDialogBuilder.positiveText = "更新";
				messageDialogBuilder.positiveListener = new AppUpgradeHandler(resultData, checker);

				int forceUpdate = resultData.getInt("forceUpdate");
				if (forceUpdate == 1) {
					try {
						DataStoreManager dataManager = App.Companion.getDataManager();
						Keys.Key<Integer> newAppVersion = dataManager.newAppVersion;
						b_2.Y(new SaveIntCoroutine(dataManager, newAppVersion, latestVersionCode, null));
					} catch (Exception e) {
						e.printStackTrace();
					}

					messageDialogBuilder.cancelable = false;
					messageDialogBuilder.canceledOnTouchOutside = false;
				} else {
					messageDialogBuilder.negativeText = "稍后";
					messageDialogBuilder.negativeListener = DialogDismissListener.DISMISS_MD;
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
