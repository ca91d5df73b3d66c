package text.appearance;

import android.graphics.Typeface;
import android.text.TextPaint;

import fonts.ResultCallback;

/**
 * {@link ResultCallback} implementation to use when the {@link Typeface} has been resolved
 * asynchronously and the {@link TextPaint} needs to be updated after that to redraw the text. The
 * result is then forwarded to another callback for specific handling from the site of initiation.
 *
 * @see TextAppearance#updatePaintFont(android.content.Context, TextPaint, ResultCallback)
 */
public final class TextPaintFontCallback extends ResultCallback {

    public final TextAppearance textAppearance;
    public final TextPaint paint;
    public final ResultCallback callback;

    /**
     * Initialise setup for the callback.
     *
     * @param textAppearance the {@link TextAppearance} to use for the updated state.
     * @param paint the {@link TextPaint} that will be updated with the properties of the {@link
     *     TextAppearance}.
     * @param callback the {@link ResultCallback} that will be forwarded the {@link Typeface} result
     *     to trigger a segment update.
     */
    public TextPaintFontCallback(
            TextAppearance textAppearance,
            TextPaint paint,
            ResultCallback callback) {
        this.textAppearance = textAppearance;
        this.paint = paint;
        this.callback = callback;
    }

    @Override
    public void onFontRetrievalFailed(int reason) {
        callback.onFontRetrievalFailed(reason);
    }

    @Override
    public void onFontRetrieved(Typeface typeface, boolean fontResolvedSynchronously) {
        // The paint is updated before forwarding, so the forwarded callback already sees the new
        // typeface, size and fake style when it redraws.
        textAppearance.applyTypefaceToPaint(paint, typeface);
        callback.onFontRetrieved(typeface, fontResolvedSynchronously);
    }
}
