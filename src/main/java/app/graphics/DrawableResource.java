/*
 * Base resource wrapper for a non-null Drawable. initialize prepares the backing bitmap of
 * bitmap-based drawables for drawing. get hands out a fresh copy from the drawable's constant
 * state when one exists.
 */
package app.graphics;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.util.Objects;

import animation.BitmapBackedDrawable;
import engine.Initializable;
import engine.Resource;

public abstract class DrawableResource<T extends Drawable> implements Resource<T>, Initializable {
    public final T drawable;

    public DrawableResource(T drawable) {
        // A null drawable fails here with a NullPointerException carrying this message.
        this.drawable = (T) Objects.requireNonNull(drawable, "Argument must not be null");
    }

    @Override
    public void initialize() {
        Drawable drawable = this.drawable;
        Bitmap bitmap;
        if (drawable instanceof BitmapDrawable) {
            bitmap = ((BitmapDrawable) drawable).getBitmap();
        } else if (drawable instanceof BitmapBackedDrawable) {
            bitmap = ((BitmapBackedDrawable) drawable).getBitmap();
        } else {
            // Drawables with no bitmap behind them need no preparation.
            return;
        }

        // prepareToDraw lets the platform build its drawing caches for the bitmap before the first
        // draw.
        bitmap.prepareToDraw();
    }

    @Override
    public final T get() {
        // Copies made from the constant state let each caller change bounds or alpha without
        // affecting other callers; without a constant state, the single shared instance is
        // returned.
        Drawable.ConstantState constantState = this.drawable.getConstantState();
        if (constantState == null) {
            return this.drawable;
        } else {
            return (T) constantState.newDrawable();
        }
    }
}
