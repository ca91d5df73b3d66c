/*
 * Runnable whose integer kind selects one of five actions on target: a toast and focus change on
 * the change-password screen, a camera permission hint on the init screen, a long-running
 * crash-log upload loop, an adapter refresh on the home fragment, or a timeout error toast. Kind 2
 * reads each file in the crash handler's log directory and posts it with device info and the SDK
 * level passed as target. It deletes a file once the server reports success and sleeps ten seconds
 * between passes. Each failure increments the shared UploadLogService.uploadCount, and the loop
 * ends once that count reaches 20. The other kinds touch views, while kind 2 sleeps and does
 * network I/O.
 */
package app.attendance.handlers;

import android.app.Activity;
import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import com.zalsatro.attendance.App;
import com.zalsatro.attendance.ChangePasswordActivity;
import com.zalsatro.attendance.InitActivity;
import com.zalsatro.attendance.service.UploadLogService;
import com.zalsatro.attendance.ui.home.HomeFragment;

import com.zalsatro.attendance.databinding.ActivityChangePasswordBinding;
import util.ApiUtils;
import app.core.CrashHandler;
import deviceinfo.DeviceInfo;
import okhttp3.Response;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import app.ui.UiUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import okhttp3.Call;

public final class LogUploadRunnable implements Runnable {

    public final int kind;
    public final Object target;

    public LogUploadRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // Any Throwable is rethrown unchanged through sneakyThrow, including checked exceptions
        // from file reading, the HTTP call or sleep, so run() keeps Runnable's signature without
        // wrapping them.
        try {
            switch (kind) {
                case 0:
                    ChangePasswordActivity changePasswordActivity = (ChangePasswordActivity) target;
                    int i = ChangePasswordActivity.STATE_FLAG;
                    Intrinsics.checkNotNullParameter(changePasswordActivity, "this$0");
                    UiUtils.createToast(changePasswordActivity, "请输入新密码").show();
                    // binding must already be set. checkNotNull throws otherwise, after the toast
                    // has already been shown.
                    ActivityChangePasswordBinding binding = changePasswordActivity.binding;
                    Intrinsics.checkNotNull(binding);
                    binding.etNewPassword.requestFocus();
                    return;

                case 1:
                    InitActivity initActivity = (InitActivity) target;
                    Intrinsics.checkNotNullParameter(initActivity, "this$0");
                    int i2 = InitActivity.STATE_FLAG;
                    initActivity.getTvTip().setText("无定相机权限，请授权应用相机权限。");
                    return;

                case 2:
                    // For kind 2 the target is the SDK level as a string, sent with every upload
                    // as androidSdkLevel.
                    String str = (String) target;
                    int count = UploadLogService.uploadCount;
                    Intrinsics.checkNotNullParameter(str, "$sdkVersionCode");

                    // Uploads pending log files every 10 seconds until 20 uploads have failed
                    while (UploadLogService.uploadCount < 20) {
                        App.Companion companion = App.companion;
                        // uploadCount is only checked before each pass and is not reset in this
                        // loop, so it adds up failures across all files and passes. Example: with
                        // 19 failures so far and three files failing in one pass, it ends at 22
                        // and the loop stops after the sleep.
                        if (App.isDebug) {
                            Log.d("mylog:-", "upload log working...");
                        }
                        File file = CrashHandler.getInstance().logFile;
                        // listFiles() is copied into an ArrayList; an empty directory skips
                        // straight to the sleep.
                        ArrayList arrayList = new ArrayList(Arrays.asList(file.listFiles()));
                        if (!arrayList.isEmpty()) {
                            // The username is read once per pass, so every file in that pass is
                            // sent under the same user.
                            String currentUsername = ApiUtils.currentUsername;

                            for (File logFile : (ArrayList<File>) arrayList) {
                                Intrinsics.checkNotNullExpressionValue(logFile, "logFile");
                                Charset charset = Charsets.UTF_8;
                                Intrinsics.checkNotNullParameter(charset, "charset");
                                Reader reader = new InputStreamReader(new FileInputStream(logFile), charset);
                                String logContent;
                                try {
                                    // Reads the whole file into memory 8192 chars at a time; a
                                    // negative read count marks the end of the file.
                                    StringWriter writer = new StringWriter();
                                    char[] buffer = new char[8192];
                                    while (true) {
                                        int read = reader.read(buffer);
                                        if (read < 0) {
                                            break;
                                        }
                                        writer.write(buffer, 0, read);
                                    }
                                    logContent = writer.toString();
                                    Intrinsics.checkNotNullExpressionValue(logContent, "buffer.toString()");
                                } catch (Throwable e) {
                                    // On a read error the reader is closed with that error
                                    // attached and the error is rethrown, which ends the loop and
                                    // run().
                                    try {
                                        throw e;
                                    } finally {
                                        CloseableKt.closeFinally(reader, e);
                                    }
                                }
                                // On the success path the reader is closed before the upload, so
                                // the file is no longer open when delete() runs.
                                CloseableKt.closeFinally(reader, null);
                                Map deviceInfo = DeviceInfo.getInfo();
                                // The content parameter is a JSON object that holds the log text
                                // and the device info map.
                                String json = JSON.toJSONString(MapsKt.mapOf(new Pair<>("logContent", logContent), new Pair<>("deviceInfo", deviceInfo)));

                                try {
                                    String url = "https://api.service.example/cy/xy/log/error";
                                    Map<String, String> params = MapsKt.mapOf(new Pair<>("username", currentUsername), new Pair<>("content", json), new Pair<>("androidSdkLevel", str));
                                    Call request = ApiUtils.post(url, params);
                                    Response response = request.execute();
                                    // A non-200 status counts as a failure and leaves the file in
                                    // place for the next pass.
                                    if (response.code() != 200) {
                                        UploadLogService.uploadCount++;
                                        androidx.navigation.fragment.b_2.P.p("upload log response, code:" + response.code() + ", msg:" + response.message());

                                    } else {
                                        JSONObject parser = JSON.parseObject(response.body().string());
                                        Boolean success = parser.getBoolean("success");
                                        Intrinsics.checkNotNullExpressionValue(success, "resp.getBoolean(\"success\")");
                                        // Only a true success field deletes the file; false counts
                                        // as a failure and keeps it.
                                        if (success) {
                                            logFile.delete();
                                        } else {
                                            UploadLogService.uploadCount++;
                                        }
                                    }
                                } catch (Exception e) {
                                    // Any exception from the request or from parsing the response
                                    // counts as one failure, a missing success field included, and
                                    // the loop moves on to the next file.
                                    UploadLogService.uploadCount++;
                                    e.printStackTrace();
                                }

                            }
                        }
                        // The sleep runs after every pass, including one with no files, so the
                        // directory is polled every ten seconds.
                        TimeUnit.SECONDS.sleep(10L);
                    }
                    return;

                case 3:
                    HomeFragment homeFragment = (HomeFragment) target;
                    Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                    // If HomeFragment never set attendanceAdapter,
                    // throwUninitializedPropertyAccessException throws, and the throw null after
                    // it is never reached.
                    RecyclerView.Adapter adapter = homeFragment.attendanceAdapter;
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                default:
                    Activity activity = (Activity) target;
                    Intrinsics.checkNotNullParameter(activity, "$act");
                    UiUtils.createErrorToast(activity, "请求超时，请稍后再试。").show();
                    return;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to the inferred type parameter lets a checked throwable escape
        // without a throws clause. The RuntimeException return type lets callers write throw
        // sneakyThrow(...), although the method never returns.
        throw (T) thrown;
    }
}
