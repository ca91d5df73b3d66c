/*
 * Runs one of several small UI or file actions, chosen by type, on two untyped constructor
 * arguments whose meaning depends on that type. Type 2 writes a crash report to a file, type 0
 * turns an attendance JSON response into a toast, and every other type shows an error toast with
 * the given text. Callers must pass the arguments in the order each type casts them, because the
 * casts are unchecked.
 */
package app.attendance.handlers;

import android.app.Activity;
import android.widget.Toast;

import com.zalsatro.attendance.AttendanceActivity;
import com.zalsatro.attendance.RegisterActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import app.core.CrashHandler;
import com.alibaba.fastjson.JSONObject;
import app.ui.UiUtils;

public final class MessageRunnable implements Runnable {
    public final int type;
    public final Object first;
    public final Object second;

    public MessageRunnable(Object object, Object object2, int type) {
        this.type = type;
        this.first = object;
        this.second = object2;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 2: {
                // Type 2 expects the CrashHandler first and the StringBuilder holding the report
                // text second.
                CrashHandler crashHandler = (CrashHandler) this.first;
                StringBuilder stringBuilder = (StringBuilder) this.second;
                Objects.requireNonNull(crashHandler);
                String string2 = stringBuilder.toString();
                FileOutputStream fos = null;
                try {
                    // The file name is crash_ plus a 14-digit yyyyMMddHHmmss stamp, so names sort
                    // by time to the second. Two reports in the same second write to the same
                    // path, and the later one replaces the earlier.
                    long timeMillis = System.currentTimeMillis();
                    Date date = new Date(timeMillis);
                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA);
                    StringBuilder builder = new StringBuilder("crash_");
                    builder.append(dateFormat.format(date));
                    builder.append(".log");
                    String str = builder.toString();
                    StringBuilder builder2 = new StringBuilder();
                    builder2.append(crashHandler.logFile.getAbsolutePath());
                    builder2.append(File.separator);
                    builder2.append(str);
                    String tempName = builder2.toString();
                    fos = new FileOutputStream(tempName);
                    // getBytes uses the platform default charset. The stream is closed here and
                    // again in finally; a second close on a FileOutputStream has no further
                    // effect.
                    fos.write(string2.getBytes());
                    fos.flush();
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    // A failed write or flush still releases the file.
                    if (fos != null) {
                        try {
                            fos.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;
            }
            case 1: {
                RegisterActivity activity = (RegisterActivity) this.first;
                String string3 = (String) this.second;
                UiUtils.errorToast(activity, string3).show();
                break;
            }
            case 0: {
                JSONObject jsonObjectNode = (JSONObject) this.first;
                AttendanceActivity activity = (AttendanceActivity) this.second;
                // Type 0 expects the parsed response first and the activity second. Success is
                // unboxed here, so the key must be present.
                Boolean success = jsonObjectNode.getBoolean("Success");
                Toast toast;
                if (success) {
                    toast = UiUtils.toast(activity, "\u8003\u52e4\u6210\u529f");
                } else {
                    String msg = jsonObjectNode.getString("msg");
                    if (msg == null) {
                        msg = "";
                    }
                    // On failure the server's msg text is shown. A missing or empty msg falls back
                    // to a fixed message.
                    toast = UiUtils.errorToast(activity, msg.length() == 0 ? "\u8003\u52e4\u5931\u8d25" : msg);
                }
                toast.show();
                break;
            }
            // Every type except 0 and 2 ends in an error toast. Type 1 differs only in requiring a
            // RegisterActivity.
            default: {
                Activity activity = (Activity) this.first;
                String msg = (String) this.second;
                UiUtils.errorToast(activity, msg).show();
                break;
            }
        }
    }
}
