/*
 * Resource for any Drawable type: it reports the drawable's runtime class, estimates its size from
 * intrinsic dimensions and has nothing to free on recycle.
 */
package app.graphics;

import android.graphics.drawable.Drawable;

public final class GenericDrawableResource extends DrawableResource<Drawable> {
    public GenericDrawableResource(Drawable drawable) {
        super(drawable);
    }

    @Override
    public Class<Drawable> getResourceClass() {
        return (Class<Drawable>) this.drawable.getClass();
    }

    @Override
    public int getSize() {
        Drawable drawable = this.drawable;
        // Counts 4 bytes per pixel of intrinsic size, with a minimum of 1: 20 by 10 gives 800, and
        // a width of -1 with a height of 10 gives 1.
        return Math.max(1, drawable.getIntrinsicWidth() * drawable.getIntrinsicHeight() * 4);
    }

    @Override
    public void recycle() {
    }
}
