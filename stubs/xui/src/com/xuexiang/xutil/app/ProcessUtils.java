// Stand-in for the XUtil library (not served here): process helpers.
package com.xuexiang.xutil.app;

import android.app.ActivityManager;
import android.content.Context;

import com.xuexiang.xutil.XUtil;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class ProcessUtils {

    private ProcessUtils() {
    }

    /**
     * Asks the system to kill the background processes of every running package and returns their
     * names. Needs KILL_BACKGROUND_PROCESSES; throws SecurityException without it.
     */
    public static Set<String> killAllBackgroundProcesses() {
        ActivityManager am = (ActivityManager) XUtil.getContext().getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return Collections.emptySet();
        }
        List<ActivityManager.RunningAppProcessInfo> infos = am.getRunningAppProcesses();
        Set<String> set = new HashSet<>();
        if (infos == null) {
            return set;
        }
        for (ActivityManager.RunningAppProcessInfo info : infos) {
            if (info.pkgList == null) {
                continue;
            }
            for (String pkg : info.pkgList) {
                am.killBackgroundProcesses(pkg);
                set.add(pkg);
            }
        }
        return set;
    }
}
