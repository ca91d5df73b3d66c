/*
 * Blends two packed ARGB integers for an animator. Each color channel is unpacked to 0..1, raised
 * to the power 2.2, combined with the fraction through e_2.d, raised back by 1/2.2 and repacked.
 * INSTANCE lets callers share one object, since evaluate keeps no state between calls.
 */
package app.animation;

import android.animation.TypeEvaluator;

import b2.e_2;

public final class ArgbGammaEvaluator implements TypeEvaluator {
    public static final ArgbGammaEvaluator INSTANCE = new ArgbGammaEvaluator();

    // Interpolates the color channels in linear space (gamma 2.2); alpha is interpolated as is.
    @Override
    public final Object evaluate(float fraction, Object startValue, Object endValue) {
        int startColor = ((Integer) startValue).intValue();
        // Masking with 255 after the shift drops the sign bits that an arithmetic shift spreads
        // when alpha is 128 or more.
        float startAlpha = ((startColor >> 24) & 255) / 255.0f;
        int endColor = ((Integer) endValue).intValue();
        float startRed = (float) Math.pow(((startColor >> 16) & 255) / 255.0f, 2.2d);
        float startGreen = (float) Math.pow(((startColor >> 8) & 255) / 255.0f, 2.2d);
        float startBlue = (float) Math.pow((startColor & 255) / 255.0f, 2.2d);
        float endRed = (float) Math.pow(((endColor >> 16) & 255) / 255.0f, 2.2d);
        float endGreen = (float) Math.pow(((endColor >> 8) & 255) / 255.0f, 2.2d);
        float endBlue = (float) Math.pow((endColor & 255) / 255.0f, 2.2d);
        float alpha = e_2.d(((endColor >> 24) & 255) / 255.0f, startAlpha, fraction, startAlpha);
        float red = e_2.d(endRed, startRed, fraction, startRed);
        float green = e_2.d(endGreen, startGreen, fraction, startGreen);
        float blue = e_2.d(endBlue, startBlue, fraction, startBlue);
        // The 1/2.2 exponent undoes the decode: a channel of 128 becomes 0.502, about 0.22 in
        // linear space, and returns to 0.502, which scales and rounds back to 128.
        float redScaled = (float) Math.pow(red, 0.45454545454545453d) * 255.0f;
        float greenScaled = (float) Math.pow(green, 0.45454545454545453d) * 255.0f;
        float blueScaled = (float) Math.pow(blue, 0.45454545454545453d) * 255.0f;
        int alphaBits = Math.round(alpha * 255.0f) << 24;
        int argb = Math.round(redScaled) << 16 | alphaBits | Math.round(greenScaled) << 8;
        return Integer.valueOf(Math.round(blueScaled) | argb);
    }
}
