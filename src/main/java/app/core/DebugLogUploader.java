/*
 * A no-argument Kotlin function that posts one debug log. It gathers device details plus the SDK
 * level and release name, nests them with the log text as JSON, and sends the result with the
 * username through a blocking call. Because execute() blocks on the network, invoke has to run off
 * the Android main thread; LoginCallback does this by handing it to a LogUploadThread.
 */
package app.core;

import android.os.Build;

import com.zalsatro.attendance.App;

import androidx.navigation.fragment.b_2;

import util.ApiUtils;

import deviceinfo.DeviceInfo;

import okhttp3.Response;

import com.alibaba.fastjson.JSON;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

import java.io.IOException;
import java.util.Map;
import java.util.TreeMap;

public final class DebugLogUploader extends Lambda implements Function0 {

	public final String username;
	public final String logContent;

	@Override
	public final Object invoke() {
		b_2 logger = b_2.P;
		String logStr = "upload debug log working...";
		logger.n(logStr);

		Map<String, String> deviceInfo = DeviceInfo.getInfo();
		String androidSdkLevel = String.valueOf(Build.VERSION.SDK_INT);
		((TreeMap<String, String>) deviceInfo).put("sdkVersionCode", androidSdkLevel);
		((TreeMap<String, String>) deviceInfo).put("sdkVersionName", Build.VERSION.RELEASE);
		String deviceInfoStr = JSON.toJSONString(deviceInfo);

		// The posted form has username, androidSdkLevel such as "34", and content. content is a
		// JSON string whose deviceInfo is itself an already serialized JSON string, a string
		// nested inside a string.
		Map<String, String> content = MapsKt.mapOf(new Pair[]{new Pair("username", this.username), new Pair("content", JSON.toJSONString(MapsKt.mapOf(new Pair[]{new Pair("logContent", this.logContent), new Pair("deviceInfo", deviceInfoStr)}))), new Pair("androidSdkLevel", androidSdkLevel)});
		try { // execute() and string() throw IOException; the upload is best effort
		Response response = ApiUtils.INSTANCE.post("https://api.example/cy/xy/log/debug", content).execute();
		if (App.isDebug) {
			logStr = response.body().string();
			logger.n(logStr);
		}
		response.close();
		} catch (IOException e) {
			logger.p("upload debug log failed: " + e.getMessage());
		}
		return Unit.INSTANCE;
	}

	public DebugLogUploader(String username, String logContent) {
		// Lambda is given arity 0, matching Function0.
		super(0);
		this.username = username;
		this.logContent = logContent;
	}
}
