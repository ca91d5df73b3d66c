package deviceinfo;

import android.os.Build;

import java.util.TreeMap;

/** The phone's make and system, as sent with logs and at login (callers add to the map, so it is a new TreeMap each time). */
public final class DeviceInfo {
    private DeviceInfo() {
    }

    public static TreeMap<String, String> getInfo() {
        TreeMap<String, String> info = new TreeMap<>();
        info.put("brand", String.valueOf(Build.BRAND));
        info.put("manufacturer", String.valueOf(Build.MANUFACTURER));
        info.put("model", String.valueOf(Build.MODEL));
        info.put("device", String.valueOf(Build.DEVICE));
        info.put("product", String.valueOf(Build.PRODUCT));
        info.put("appVersionCode", String.valueOf(appinfo.AppInfo.getVersionCode()));
        info.put("appVersionName", appinfo.AppInfo.getVersionName());
        return info;
    }
}
