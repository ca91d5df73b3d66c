/*
 * Both getters look up this package through the context held by ContextHolder. With no context or
 * a failed lookup they return 0 and an empty string, and a null versionName also gives the empty
 * string, so neither returns null.
 */
package appinfo;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import common.ContextHolder;

/** This app's installed version (from the package manager). */
public final class AppInfo {
    private AppInfo() {
    }

    private static PackageInfo packageInfo() {
        Context context = ContextHolder.get();
        if (context == null) {
            return null;
        }
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static int getVersionCode() {
        PackageInfo info = packageInfo();
        // The int versionCode field, deprecated on newer Android APIs in favour of the long
        // version code.
        return info == null ? 0 : info.versionCode;
    }

    public static String getVersionName() {
        PackageInfo info = packageInfo();
        return info == null || info.versionName == null ? "" : info.versionName;
    }
}
