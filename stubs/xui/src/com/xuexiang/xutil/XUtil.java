// Stand-in for the XUtil library (not served here): global application context, main-thread handler, activity tracking.
package com.xuexiang.xutil;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.xuexiang.xutil.app.ActivityLifecycleHelper;

public final class XUtil {

    private static Context sContext;
    private static XUtil sInstance;
    private static final Handler sMainHandler = new Handler(Looper.getMainLooper());

    private final ActivityLifecycleHelper mActivityLifecycleHelper = new ActivityLifecycleHelper();

    private XUtil() {
    }

    /** Keeps the application context and tracks its activities (for AppUtils.exitApp). */
    public static void init(Application application) {
        sContext = application.getApplicationContext();
        application.registerActivityLifecycleCallbacks(get().getActivityLifecycleHelper());
    }

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    public static Context getContext() {
        if (sContext == null) {
            throw new ExceptionInInitializerError("XUtil.init() must be called in the Application first");
        }
        return sContext;
    }

    public static XUtil get() {
        if (sInstance == null) {
            synchronized (XUtil.class) {
                if (sInstance == null) {
                    sInstance = new XUtil();
                }
            }
        }
        return sInstance;
    }

    public ActivityLifecycleHelper getActivityLifecycleHelper() {
        return mActivityLifecycleHelper;
    }

    public static Handler getMainHandler() {
        return sMainHandler;
    }

    public static boolean runOnUiThread(Runnable runnable) {
        return sMainHandler.post(runnable);
    }
}
