// Stand-in for the XUI library (not served here): typed toasts; returns the Toast, the caller shows it.
package com.xuexiang.xui.widget.toast;

import android.content.Context;
import android.widget.Toast;

import androidx.annotation.NonNull;

public final class XToast {

    private XToast() {
    }

    public static Toast normal(@NonNull Context context, @NonNull CharSequence message) {
        return normal(context, message, Toast.LENGTH_SHORT);
    }

    public static Toast normal(@NonNull Context context, @NonNull CharSequence message, int duration) {
        return Toast.makeText(context, message, duration);
    }

    /**
     * This and the success, warning and error methods give the same plain system toast in this
     * stub, unlike XUI, which tints each type and adds its icon.
     */
    public static Toast info(@NonNull Context context, @NonNull CharSequence message) {
        return Toast.makeText(context, message, Toast.LENGTH_SHORT);
    }

    public static Toast success(@NonNull Context context, @NonNull CharSequence message) {
        return Toast.makeText(context, message, Toast.LENGTH_SHORT);
    }

    public static Toast warning(@NonNull Context context, @NonNull CharSequence message) {
        return Toast.makeText(context, message, Toast.LENGTH_SHORT);
    }

    public static Toast error(@NonNull Context context, @NonNull CharSequence message) {
        return error(context, message, Toast.LENGTH_SHORT);
    }

    public static Toast error(@NonNull Context context, @NonNull CharSequence message, int duration) {
        return Toast.makeText(context, message, duration);
    }
}
