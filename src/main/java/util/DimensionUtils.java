package util;

import android.content.res.Resources;

/** dp to px with the screen density. */
public final class DimensionUtils {
    private DimensionUtils() {
    }

    public static float dpToPx(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
