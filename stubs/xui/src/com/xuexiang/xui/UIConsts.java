// Stand-in for the XUI library (not served here): constants.
package com.xuexiang.xui;

public final class UIConsts {

    private UIConsts() {
    }

    /** Screen size classes used by XUI.initTheme. */
    public static final class ScreenType {
        public static final int PHONE = 1;
        public static final int SMALL_TABLET = 2;
        public static final int BIG_TABLET = 3;

        private ScreenType() {
        }
    }
}
