/*
 * Loads a drawable resource. It first tries the compat path, with an optional theme wrapper. If
 * that is switched off or throws, it falls back to Resources.getDrawable with the given theme or
 * the context's theme. The one exception is an IllegalStateException from a context in a different
 * package, which goes to the fallback loader instead.
 */
package app.graphics;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import compat.CompatResources;
import fallback.FallbackDrawables;
import locks.Locks;
import themes.ThemeContextWrapper;

public final class DrawableLoader {
    /**
     * Cleared after the first NoClassDefFoundError, and nothing here sets it again, so later calls
     * skip the compat path; volatile makes the change visible to all threads.
     */
    public static volatile boolean enabled = true;

    public static Drawable loadDrawable(Context appContext, Context context, int resId, Resources.Theme theme) {
        try {
            if (enabled) {
                // Wraps the context only when a theme is given, so the drawable resolves theme
                // attributes against that theme.
                Context ctx = (theme != null) ? new ThemeContextWrapper(context, theme) : context;
                return CompatResources.getDrawable(ctx, resId);
            }
        } catch (NoClassDefFoundError e) {
            enabled = false;
        } catch (IllegalStateException e) {
            // The fallback loader is used only when the context belongs to another package; for
            // the app's own package the exception is rethrown.
            if (!appContext.getPackageName().equals(context.getPackageName())) {
                // Reads the shared lock; the value is not used.
                Object lock = FallbackDrawables.lock;
                return FallbackDrawables.FallbackLoader.load(context, resId);
            } else {
                throw e;
            }
        } catch (Resources.NotFoundException e) {
            // Falls through to the plain resources lookup below.
        }
        Resources.Theme t = (theme != null) ? theme : context.getTheme();
        Resources resources = context.getResources();
        // Reads the shared lock; the value is not used.
        Object lock = Locks.lock;
        return resources.getDrawable(resId, t);
    }
}
