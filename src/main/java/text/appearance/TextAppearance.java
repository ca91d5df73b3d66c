/*
 * Reads a text appearance style once, covering size, colour, style, font family, shadow and letter
 * spacing, and applies it to a TextPaint. The font is resolved lazily: getFont loads it
 * synchronously and fetchFont through a FontResources callback. Both store the result in
 * cachedTypeface and set fontResolved, so later calls reuse it. applyToPaint sets the font through
 * updatePaintFont, then colour and shadow.
 */
package text.appearance;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.Log;
import android.util.TypedValue;

import attrs.Styleables;

import fontcompat.FontResources;

import fonts.ResultCallback;

public final class TextAppearance {

    private static final String TAG = "TextAppearance";

    public final float shadowDx, shadowDy, shadowRadius;
    public final ColorStateList shadowColor;
    public final int fontFamilyResId;
    public final float letterSpacing;
    public final boolean hasLetterSpacing;
    public float textSize;
    public final ColorStateList textColor;
    public final int textStyle;
    public final int fontFamilyIndex;
    public final String fontFamilyName;
    /**
     * Set once a load attempt has ended, even on failure, so getFont and fetchFont then reuse
     * cachedTypeface without loading again.
     */
    public boolean fontResolved = false;
    public Typeface cachedTypeface;

    public TextAppearance(Context context, int resId) {
        TypedArray a = context.obtainStyledAttributes(resId, Styleables.TEXT_APPEARANCE_ATTRS);
        textSize = a.getDimension(0, 0);
        textColor = AttributeResources.resolveColorStateList(context, a, 3);
        AttributeResources.resolveColorStateList(context, a, 4);
        AttributeResources.resolveColorStateList(context, a, 5);
        textStyle = a.getInt(2, 0);
        // The default 1 selects SANS_SERIF in ensureDefaultTypeface when no other font is found.
        fontFamilyIndex = a.getInt(1, 1);
        // Resource id and name come from the same attribute: the one at 12 when present, else 10.
        int ffIndex = a.hasValue(12) ? 12 : 10;
        fontFamilyResId = a.getResourceId(ffIndex, 0);
        fontFamilyName = a.getString(ffIndex);
        a.getBoolean(14, false);
        shadowColor = AttributeResources.resolveColorStateList(context, a, 6);
        shadowDx = a.getFloat(7, 0);
        shadowDy = a.getFloat(8, 0);
        shadowRadius = a.getFloat(9, 0);
        a.recycle();
        a = context.obtainStyledAttributes(resId, Styleables.LETTER_SPACING_ATTRS);
        // Recorded so that applyTypefaceToPaint leaves the paint's letter spacing alone when the
        // style sets none.
        hasLetterSpacing = a.hasValue(0);
        letterSpacing = a.getFloat(0, 0);
        a.recycle();
    }

    public Typeface getFont(Context context) {
        if (fontResolved) return cachedTypeface;
        if (!context.isRestricted()) {
            try {
                // A null result is stored too, and ensureDefaultTypeface replaces it below; a
                // found font gets textStyle applied.
                Typeface tf = FontResources.getFont(context, fontFamilyResId);
                this.cachedTypeface = tf;
                if (tf != null) {
                    cachedTypeface = Typeface.create(tf, textStyle);
                }
            } catch (UnsupportedOperationException | Resources.NotFoundException ignored) {
            } catch (Exception e) {
                Log.d(TAG, androidx.activity.c_2.a("Error loading font ").append(fontFamilyName).toString(), e);
            }
        }
        ensureDefaultTypeface();
        // Marked resolved even when loading failed or was skipped, so the fallback is kept rather
        // than retried.
        fontResolved = true;
        return cachedTypeface;
    }

    public void fetchFont(Context context, ResultCallback callbackIn) {
        // A font that is available now is loaded synchronously, which sets fontResolved; otherwise
        // the fallback typeface is prepared first.
        if (hasFontResource(context)) {
            getFont(context);
        } else {
            ensureDefaultTypeface();
        }
        int fontId = fontFamilyResId;
        // No font resource means there is nothing to fetch, so the fallback counts as final.
        if (fontId == 0) {
            fontResolved = true;
        }
        if (fontResolved) {
            callbackIn.onFontRetrieved(cachedTypeface, true);
            return;
        }
        try {
            // Both outcomes set fontResolved before forwarding, and success applies textStyle to
            // the loaded typeface.
            FontResources.FontCallback wrapper = new FontResources.FontCallback() {
                @Override
                public void onFontRetrievalFailed(int reason) {
                    fontResolved = true;
                    callbackIn.onFontRetrievalFailed(reason);
                }
                @Override
                public void onFontRetrieved(Typeface typeface) {
                    cachedTypeface = Typeface.create(typeface, textStyle);
                    fontResolved = true;
                    callbackIn.onFontRetrieved(cachedTypeface, false);
                }
            };
            Object fontLock = FontResources.lock;
            if (context.isRestricted()) {
                wrapper.dispatchFailure(-4);
            } else {
                TypedValue outVal = new TypedValue();
                FontResources.loadFont(context, fontId, outVal, 0, wrapper, false, false);
            }
        } catch (Resources.NotFoundException nfe) {
            fontResolved = true;
            callbackIn.onFontRetrievalFailed(1);
        } catch (Exception e) {
            Log.d(TAG, "Error loading font " + fontFamilyName, e);
            fontResolved = true;
            callbackIn.onFontRetrievalFailed(-3);
        }
    }

    /**
     * A font that is ready goes to the paint now. Otherwise the paint gets the fallback at once,
     * and TextPaintFontCallback reapplies the loaded font later and forwards the result to
     * callback.
     */
    public void updatePaintFont(Context context, TextPaint paint, ResultCallback callback) {
        if (hasFontResource(context)) {
            Typeface t = getFont(context);
            applyTypefaceToPaint(paint, t);
        } else {
            ensureDefaultTypeface();
            applyTypefaceToPaint(paint, cachedTypeface);
            fetchFont(context, new TextPaintFontCallback(this, paint, callback));
        }
    }

    public void ensureDefaultTypeface() {
        // A named family is tried first, and the generic family from fontFamilyIndex only if that
        // gives no typeface. Example: no name, fontFamilyIndex 3 and textStyle 1 give
        // Typeface.create(MONOSPACE, 1).
        if (cachedTypeface == null && fontFamilyName != null) {
            cachedTypeface = Typeface.create(fontFamilyName, textStyle);
        }
        if (cachedTypeface == null) {
            switch (fontFamilyIndex) {
                case 1: cachedTypeface = Typeface.SANS_SERIF;
                    break;
                case 2: cachedTypeface = Typeface.SERIF;
                    break;
                case 3: cachedTypeface = Typeface.MONOSPACE;
                    break;
                default: cachedTypeface = Typeface.DEFAULT;
                    break;
            }
            cachedTypeface = Typeface.create(cachedTypeface, textStyle);
        }
    }

    /**
     * Calls FontResources.loadFont without a callback and treats a non-null result as the font
     * being available now; a zero id or a restricted context gives false.
     */
    public boolean hasFontResource(Context context) {
        int fontId = fontFamilyResId;
        Typeface cached = null;
        if (fontId != 0) {
            Object fontLock = FontResources.lock;
            if (!context.isRestricted()) {
                TypedValue tv = new TypedValue();
                cached = FontResources.loadFont(context, fontId, tv, 0, null, false, true);
            }
        }
        return cached != null;
    }

    public void applyToPaint(Context context, TextPaint paint, ResultCallback callback) {
        updatePaintFont(context, paint, callback);
        ColorStateList colors = textColor;
        // Colour is chosen for the paint's drawableState, falling back to the list's default
        // colour; no textColor gives black, and no shadowColor gives a transparent shadow.
        int color = colors != null ? colors.getColorForState(paint.drawableState, colors.getDefaultColor()) : Color.BLACK;
        paint.setColor(color);
        float sr = shadowRadius;
        float dx = shadowDx;
        float dy = shadowDy;
        ColorStateList shadowCol = shadowColor;
        int shadowColorInt = shadowCol != null ? shadowCol.getColorForState(paint.drawableState, shadowCol.getDefaultColor()) : Color.TRANSPARENT;
        paint.setShadowLayer(sr, dx, dy, shadowColorInt);
    }

    public void applyTypefaceToPaint(TextPaint paint, Typeface tf) {
        paint.setTypeface(tf);
        int need = textStyle;
        int tfStyle = tf.getStyle();
        // Fake styles are those requested but missing from the typeface. Example: textStyle 3 with
        // a bold typeface (style 1) gives fakeStyle 2, so there is no fake bold but a -0.25 skew
        // for italic.
        int fakeStyle = need & ~tfStyle;
        paint.setFakeBoldText((fakeStyle & 1) != 0);
        paint.setTextSkewX((fakeStyle & 2) != 0 ? -0.25f : 0);
        paint.setTextSize(textSize);
        if (hasLetterSpacing) {
            paint.setLetterSpacing(letterSpacing);
        }
    }
}
