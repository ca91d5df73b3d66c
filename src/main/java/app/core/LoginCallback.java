/*
 * Handles the reply to a login request. A network failure, or a 200 reply, first starts a
 * debug-log upload on a LogUploadThread. Failures and non-200 codes report a message through
 * onError. For a 200 reply the Success flag picks either onError with the server's Msg, or a full
 * login: the token is stored, the saved accounts, current account info and last account are
 * rewritten, the ApiUtils session fields are set, and onSuccess runs.
 */
package app.core;

import com.zalsatro.attendance.App;

import util.ApiUtils;

import app.datastore.DataStoreManager;
import app.datastore.TokenStore;

import concurrent.LogUploadThread;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

public final class LoginCallback implements Callback {

	public final String username;
	public final Function1<String, Unit> onError;

	public final DataStoreManager repository;
	public final Function0<Unit> onSuccess;
	public final String password;

	@Override
	public final void onFailure(Call call, IOException e) {
		final String logContent = "登录: " + e.getMessage();
		DebugLogUploader debugLogUploader = new DebugLogUploader(this.username, logContent);
		final LogUploadThread logUploadThread = new LogUploadThread((Function0) debugLogUploader);
		logUploadThread.start();
		String errorStr = "操作失败";
		if (App.isDebug) {
			e.printStackTrace();
		}
		// ConnectException and SocketTimeoutException each get their own message; any other
		// IOException keeps the generic failure text.
		if (e instanceof ConnectException) {
			errorStr = "网络连接异常，请检查网络链接。";
		} else if (e instanceof SocketTimeoutException) {
			errorStr = "请求超时，请稍后再试。";
		}
		this.onError.invoke(errorStr);
	}

	@Override
	public final void onResponse(Call call, Response response) throws IOException {
		if (response.code() != 200) {
			this.onError.invoke("操作失败");
			response.close();
		} else {
			ResponseBody responseBody = response.body();
			// The response body can be read only once, so it is kept as a string and parsed twice:
			// one copy has JwtToken removed for the log, and the other keeps the token so it can
			// be stored.
			final String bodyStr = responseBody.string();
			JSONObject logBody = JSON.parseObject(bodyStr);
			JSONObject logData = logBody.getJSONObject("Data");
			if (logData != null) {
				logData.remove("JwtToken");
			}
			final String logContent = "登录: " + logBody.toJSONString();
			DebugLogUploader debugLogUploader = new DebugLogUploader(this.username, logContent);
			final LogUploadThread logUploadThread = new LogUploadThread((Function0) debugLogUploader);
			logUploadThread.start();
			JSONObject body = JSON.parseObject(bodyStr);

			Boolean success = body.getBoolean("Success");
			if (success) {
				// Clears the stored project and account keys before the new login is written, so
				// values from an earlier login are not left behind.
				this.repository.remove(this.repository.constructionProjectDepartment);
				this.repository.remove(this.repository.currentLoginAccountInfo);
				this.repository.remove(this.repository.lastLoginAccount);
				this.repository.remove(this.repository.currentLoginProjectInfo);

				// keep every saved account except the one that just logged in
				Iterable savedAccounts = this.repository.getLoginAccountList();
				Collection otherAccounts = new ArrayList();

				for (final Object element : savedAccounts) {
					LoginInfo it = (LoginInfo) element;
					if (!Objects.equals(it.username, this.username)) {
						otherAccounts.add(element);
					}
				}

				List accounts = (List) CollectionsKt.toMutableList(otherAccounts);
				LoginInfo loginInfo = new LoginInfo(this.username, this.password);
				accounts.add(loginInfo);
				JSONObject dataObj = body.getJSONObject("Data");
				String jwtToken = dataObj.getString("JwtToken");
				TokenStore tokenStore = TokenStore.INSTANCE;
				tokenStore.saveToken(jwtToken);
				// The token is removed after TokenStore saves it, so the account info written next
				// holds every Data field except JwtToken.
				dataObj.remove("JwtToken");
				this.repository.saveLoginAccountList(accounts);
				this.repository.saveStringValue(this.repository.currentLoginAccountInfo, dataObj.toJSONString());


				this.repository.saveLastLoginAccount(new LoginInfo(this.username, this.password));
				ApiUtils.currentUsername = this.username;
				// The supervisor flag is true only when SectionTypeName equals this literal
				// exactly.
				ApiUtils.isSupervisor = Objects.equals(dataObj.getString("SectionTypeName"), "监理");
				ApiUtils.projectApartmentId = dataObj.getIntValue("ProjectApartmentId");
				this.onSuccess.invoke();
			} else {
				this.onError.invoke(body.getString("Msg"));
			}

		}
	}

	public LoginCallback(String username, Function1<? super String, Unit> onError, DataStoreManager repository, Function0<Unit> onSuccess, String password) {
		this.username = username;
		this.onError = (Function1<String, Unit>) onError;
		this.repository = repository;
		this.onSuccess = onSuccess;
		this.password = password;
	}

}
