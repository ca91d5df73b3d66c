/*
 * Receives the OkHttp result of an app package download and writes the body to the target file. A
 * network failure or a non-200 code shows a download error on the upgrade screen and reveals the
 * manual-install button. A 200 body is copied to disk, and then installApk runs on the activity.
 * An error while writing shows the error text through UiTaskRunnable, without the button. Every
 * path ends with the activity's downloadState.enabled set to false.
 */
package app.attendance.handlers;

import android.util.Log;

import com.zalsatro.attendance.App;
import com.zalsatro.attendance.AppUpgradeActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * OkHttp calls these methods off the main thread, so every view change is posted with
 * runOnUiThread.
 */
public final class AppDownloadCallback implements Callback {
    public final AppUpgradeActivity activity;
    public final File file;

    public AppDownloadCallback(AppUpgradeActivity appUpgradeActivity, File file2) {
        this.activity = appUpgradeActivity;
        this.file = file2;
    }

    @Override
    public final void onFailure(Call call, IOException iOException) {
        y1.g.s(call, "call");
        iOException.printStackTrace();
        // Clears the download flag before the error message is posted.
        this.activity.downloadState.enabled = false;
        this.activity.runOnUiThread(new UiMessageRunnable(this.activity, 0));
    }

    @Override
    public final void onResponse(Call call, Response response) {
        androidx.navigation.fragment.b_2 logger = androidx.navigation.fragment.b_2.P;
        StringBuilder codeMessage = new StringBuilder("下载 app response.code = ");
        codeMessage.append(response.code());
        codeMessage.append(' ');
        logger.o(codeMessage.toString());
        // Any code other than 200, including other 2xx codes, counts as failure.
        if (response.code() != 200) {
            StringBuilder errorMessage = new StringBuilder("下载出错 response.code = ");
            errorMessage.append(response.code());
            errorMessage.append("， response.message = ");
            errorMessage.append(response.message());
            errorMessage.append(' ');
            logger.p(errorMessage.toString());
            AppUpgradeActivity appUpgradeActivity = this.activity;
            appUpgradeActivity.runOnUiThread(new UiMessageRunnable(appUpgradeActivity, 0));
            // The body is closed here because it is never read on this path.
            response.close();
        } else {
            ResponseBody responseBody = response.body();
            logger.o("下载成功：准备写入磁盘 ");
            InputStream inputStream = null;
            FileOutputStream fileOutputStream = null;
            try {
                inputStream = responseBody.byteStream();
                // The file is opened in append mode, so bytes already in it stay ahead of the new
                // ones.
                fileOutputStream = new FileOutputStream(this.file, true);
                // Copies in 1 KB chunks until read returns -1 at end of stream; each write uses
                // only the bytes just read.
                byte[] buffer = new byte[1024];
                while (true) {
                    int read = inputStream.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    fileOutputStream.write(buffer, 0, read);
                }
                try {
                    fileOutputStream.flush();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    fileOutputStream.close();
                    // Nulling each stream after a successful close keeps the finally block from
                    // closing it again; a stream whose close failed stays non-null and is closed
                    // again there.
                    fileOutputStream = null;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    inputStream.close();
                    inputStream = null;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                String str = "下载成功：写入磁盘成功 -> " + this.file.getAbsolutePath();
                if (App.isDebug) {
                    Log.d("mylog:-", str == null ? "" : str);
                }
                // Installation starts only after both streams are closed and the file is complete.
                AppUpgradeActivity.installApk(this.activity);
            } catch (Exception e) {
                if (App.isDebug) {
                    e.printStackTrace();
                }
                androidx.navigation.fragment.b_2.P.q("AppUpgradeActivity", "App下载过程中出错, " + e.getMessage());
                AppUpgradeActivity appUpgradeActivity2 = this.activity;
                appUpgradeActivity2.runOnUiThread(new UiTaskRunnable(appUpgradeActivity2, 0));
            } finally {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (fileOutputStream != null) {
                    try {
                        fileOutputStream.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Runs after success or failure, so the flag is always cleared once a 200 response
                // is handled.
                this.activity.downloadState.enabled = false;
            }
            return;
        }
        this.activity.downloadState.enabled = false;
    }
}
