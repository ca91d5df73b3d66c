package common;

import android.content.Context;

/** Holds the application context; App sets it first thing in onCreate. */
public final class ContextHolder {
    private static Context context;

    private ContextHolder() {
    }

    public static void set(Context ctx) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
    }

    public static Context get() {
        return context;
    }

    /** get() under its other spelling in the code. */
    public static Context getContext() {
        return context;
    }
}
