// Stand-in for the XUtil library (not served here): leaving the app.
package com.xuexiang.xutil.app;

import com.xuexiang.xutil.XUtil;

public final class AppUtils {

    private AppUtils() {
    }

    /**
     * Finishes every activity and ends the process. (No System.exit: on a device killProcess ends
     * it; under Robolectric it is recorded only, so a test run goes on.)
     */
    public static void exitApp() {
        XUtil.get().getActivityLifecycleHelper().exit();
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
