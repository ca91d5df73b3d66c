// Stand-in for the XUI library (not served here): reads values of theme attributes.
package com.xuexiang.xui.utils;

import android.content.Context;
import android.content.res.TypedArray;

import androidx.annotation.AttrRes;

public final class ThemeUtils {

    private ThemeUtils() {
    }

    /** The theme's dimension for attr in pixels, or fallback when the theme has none. */
    public static int resolveDimension(Context context, @AttrRes int attr, int fallback) {
        TypedArray a = context.getTheme().obtainStyledAttributes(new int[]{attr});
        try {
            return a.getDimensionPixelSize(0, fallback);
        } finally {
            a.recycle();
        }
    }

    public static int resolveDimension(Context context, @AttrRes int attr) {
        return resolveDimension(context, attr, -1);
    }
}
