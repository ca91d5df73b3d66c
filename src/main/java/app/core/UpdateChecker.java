/*
 * Asks the server for the latest app version. In manual mode a loading dialog is shown and then
 * dismissed in onFinish; in silent mode no dialog appears. The two error hooks return true when
 * silent and false when manual, and XyApiCallback acts on that result. On success an
 * UpdatePromptTask runs on the UI thread, and the check time is saved.
 */
package app.core;

import com.zalsatro.attendance.App;

import androidx.navigation.fragment.b_2;

import util.ApiUtils;

import app.attendance.handlers.BaseActivity;
import app.attendance.handlers.DismissLoadingTask;
import app.datastore.DataStoreManager;
import app.datastore.SaveLongCoroutine;

import appinfo.AppInfo;

import app.callback.ResultCallback;

import okhttp3.Call;

import com.alibaba.fastjson.JSONObject;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

import com.xuexiang.xui.widget.dialog.LoadingDialog;

import app.util.XyApiCallback;

import app.ui.UiUtils;

import java.io.IOException;

public final class UpdateChecker {
	public final BaseActivity activity;

	/**
	 * Constructor used for default arguments; the resulting checker always runs silently.
	 */
	public UpdateChecker(BaseActivity act, boolean manual, int defaultsMask, DefaultConstructorMarker marker) {
		this.activity = act;
		this.manual = false;
	}

	/**
	 * This constructor sets manual to true, which makes the loading dialog and the no-update
	 * message appear.
	 */
	public UpdateChecker(BaseActivity act) {
		this.activity = act;
		this.manual = true;
	}

	public final boolean manual;

	public final void checkForUpdate() {
		// The dialog is created on every call but shown only in manual mode.
		LoadingDialog loadingDialog = UiUtils.createLoading(activity, "正在检查...");
		if (manual) {
			loadingDialog.show();
		}

		BaseActivity act = activity;
		ResultCallback callback = new ResultCallback() {
			@Override
			public boolean handleError(JSONObject response, Call call) {
				if (manual) {
					return false;
				} else {
					return true;
				}
			}

			@Override
			public boolean onNetworkError(IOException e, Call call) {
				if (manual) {
					return false;
				} else {
					return true;
				}
			}

			@Override
			public void onSuccess(JSONObject response, Call call) {
				int currentVersionCode = AppInfo.getVersionCode();
				// Passes the checker as well, so the prompt can read manual and reach the
				// activity.
				activity.runOnUiThread(new UpdatePromptTask(response, this, currentVersionCode, UpdateChecker.this));

				//更新检查时间
				DataStoreManager dataManager = new DataStoreManager(activity);
				// The check time is saved on every successful reply, whether or not a newer
				// version exists.
				long currentTs = System.currentTimeMillis();
				b_2.Y(new SaveLongCoroutine(dataManager, dataManager.lastUpdateCheckTime, currentTs, null));
			}

			@Override
			public void onFinish() {
				if (manual) {
					activity.runOnUiThread(new DismissLoadingTask(loadingDialog, 1));
				}
			}
		};

		String username = ApiUtils.currentUsername;
		ApiUtils api = ApiUtils.INSTANCE;
		Pair[] params = new Pair[4];
		params[0] = new Pair<>("appId", "YOUR_APP_ID");
		params[1] = new Pair<>("systemTypeCode", "1");
		// Debug builds send environment code 2; release builds send 1.
		String envTypeCode = App.isDebug ? "2" : "1";
		params[2] = new Pair<>("envTypeCode", envTypeCode);
		params[3] = new Pair<>("username", username);
		api.buildCall("https://api.example/cy/xy/appVersion/getLastVersion", MapsKt.mapOf(params))
				.enqueue(new XyApiCallback(callback, act));
	}


}
