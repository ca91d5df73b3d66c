/*
 * Resolves a colour state list or a drawable from a styled attribute, preferring the resource that
 * the attribute references and falling back to the attribute's own value. Each resolver reads the
 * resource id first and loads it through the context. It uses the typed array's own getter only
 * when there is no id or when the load gives null.
 */
package text.appearance;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.TintTypedArray;

import compat.ResourceCompat;

/**
 * Helper methods for resolving colour and drawable attributes.
 */
public final class AttributeResources {

    public static ColorStateList resolveColorStateList(
            Context context, TypedArray attributes, int index) {
        if (attributes.hasValue(index)) {
            int resourceId = attributes.getResourceId(index, 0);
            // An id of 0 means the attribute holds no resource reference, for example an inline
            // colour, so the typed array's getter reads it directly.
            if (resourceId != 0) {
                Object lock = ResourceCompat.lock;
                ColorStateList value = context.getColorStateList(resourceId);
                if (value != null) return value;
            }
        }
        return attributes.getColorStateList(index);
    }

    /**
     * Same steps as resolveColorStateList, done on a TintTypedArray.
     */
    public static ColorStateList resolveColorStateListCompat(
            Context context, TintTypedArray attributes, int index) {
        if (attributes.hasValue(index)) {
            int resourceId = attributes.m(index, 0);
            if (resourceId != 0) {
                Object lock = ResourceCompat.lock;
                ColorStateList value = context.getColorStateList(resourceId);
                if (value != null) return value;
            }
        }
        return attributes.getColorStateList(index);
    }

    public static Drawable resolveDrawable(Context context, TypedArray attributes, int index) {
        if (attributes.hasValue(index)) {
            int resourceId = attributes.getResourceId(index, 0);
            if (resourceId != 0) {
                Drawable value = ResourceCompat.getDrawable(context, resourceId);
                if (value != null) return value;
            }
        }
        return attributes.getDrawable(index);
    }

    public static boolean isLargeFontScale(Context context) {
        float fontScale = context.getResources().getConfiguration().fontScale;
        // Example: a fontScale of 1.3 counts as large, 1.15 does not.
        return fontScale >= 1.3f;
    }
}
