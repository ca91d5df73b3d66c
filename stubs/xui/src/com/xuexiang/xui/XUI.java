// Stand-in for the XUI library (not served here): global context and the theme chosen by screen size.
package com.xuexiang.xui;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

public class XUI {

    private static Application sContext;

    /** Set once the screen size class is known; public so callers may read the cache. */
    public static boolean sIsTabletChecked;

    /** One of UIConsts.ScreenType. */
    public static int sScreenType;

    public static void init(Application context) {
        sContext = context;
    }

    public static Context getContext() {
        if (sContext == null) {
            throw new ExceptionInInitializerError("XUI.init() must be called in the Application first");
        }
        return sContext;
    }

    private static int checkScreenSize(Context context) {
        int screenSize = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        if (screenSize >= Configuration.SCREENLAYOUT_SIZE_XLARGE) {
            return UIConsts.ScreenType.BIG_TABLET;
        } else if (screenSize >= Configuration.SCREENLAYOUT_SIZE_LARGE) {
            return UIConsts.ScreenType.SMALL_TABLET;
        }
        return UIConsts.ScreenType.PHONE;
    }

    /** The screen size class, worked out once per process. */
    public static int getScreenType() {
        if (sIsTabletChecked) {
            return sScreenType;
        }
        sScreenType = checkScreenSize(getContext());
        sIsTabletChecked = true;
        return sScreenType;
    }

    public static boolean isTablet() {
        int type = getScreenType();
        return type == UIConsts.ScreenType.SMALL_TABLET || type == UIConsts.ScreenType.BIG_TABLET;
    }

    /** Sets XUITheme_Phone / XUITheme_Tablet_Small / XUITheme_Tablet_Big; call before super.onCreate. */
    public static void initTheme(Activity activity) {
        int screenType = getScreenType();
        if (screenType == UIConsts.ScreenType.PHONE) {
            activity.setTheme(R.style.XUITheme_Phone);
        } else if (screenType == UIConsts.ScreenType.SMALL_TABLET) {
            activity.setTheme(R.style.XUITheme_Tablet_Small);
        } else {
            activity.setTheme(R.style.XUITheme_Tablet_Big);
        }
    }
}
