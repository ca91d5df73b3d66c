/*
 * Pass-through decoder that accepts any Drawable and wraps it unchanged in a
 * GenericDrawableResource, returning null when the source is null.
 */
package app.graphics;

import android.graphics.drawable.Drawable;

import load.Options;
import load.ResourceDecoder;

import engine.Resource;

public final class DrawableDecoder implements ResourceDecoder<Drawable, Drawable> {
    @Override
    public final boolean handles(Drawable source, Options options) {
        return true;
    }

    @Override
    public final Resource<Drawable> decode(Drawable source, int width, int height, Options options) {
        return source != null ? new GenericDrawableResource(source) : null;
    }
}
