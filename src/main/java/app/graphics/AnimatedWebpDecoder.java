/*
 * Decodes animated WebP data into a Glide-style Resource using the platform ImageDecoder. Two
 * ResourceDecoder adapters, one for ByteBuffer and one for InputStream, first check the header
 * with the shared parser list and accept only ANIMATED_WEBP. They then turn their input into an
 * ImageDecoder.Source and call the outer decode. That method decodes a Drawable, rejects anything
 * that is not an AnimatedImageDrawable and wraps the result in AnimatedDrawableResource.
 */
package app.graphics;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParserUtils;

import imaging.ByteBufferHelper;
import imaging.ImageUtils;

import load.Options;
import load.ResourceDecoder;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import engine.Resource;
import pool.BitmapPool;
import decoding.HeaderDecodedListener;

public final class AnimatedWebpDecoder {
    /**
     * Header parsers used by the handles checks of both adapters.
     */
    public final List<ImageHeaderParser> decoders;
    /**
     * Used only by the stream adapter, which passes it to its header check.
     */
    public final BitmapPool bitmapPool;

    public AnimatedWebpDecoder(List<ImageHeaderParser> decoders, BitmapPool bitmapPool) {
        this.decoders = decoders;
        this.bitmapPool = bitmapPool;
    }

    public final Resource<Drawable> decode(ImageDecoder.Source source, int width, int height, Options options) throws IOException {
        // ImageDecoder and AnimatedImageDrawable exist from Android API 28, so this path needs
        // that level; the listener receives the requested width, height and options.
        Drawable drawable = ImageDecoder.decodeDrawable(
                source,
                new HeaderDecodedListener(width, height, options)
        );
        // A still image yields a plain drawable and is rejected here with IOException.
        if (!(drawable instanceof AnimatedImageDrawable)) {
            throw new IOException("Received unexpected drawable type for animated webp, failing: " + drawable);
        }
        return new AnimatedDrawableResource((AnimatedImageDrawable) drawable);
    }

    public static final class ByteBufferAnimatedWebpDecoder implements ResourceDecoder<ByteBuffer, Drawable> {
        public final AnimatedWebpDecoder decoder;

        public ByteBufferAnimatedWebpDecoder(AnimatedWebpDecoder decoder) {
            this.decoder = decoder;
        }

        @Override
        public boolean handles(ByteBuffer source, Options options) throws IOException {
            // Any type other than ANIMATED_WEBP, including a still WebP, makes handles return
            // false, leaving the data to other decoders.
            return ImageHeaderParserUtils.getType(decoder.decoders, source)
                    == ImageHeaderParser.ImageType.ANIMATED_WEBP;
        }

        @Override
        public Resource<Drawable> decode(ByteBuffer source, int width, int height, Options options)
                throws IOException {
            ImageDecoder.Source imgSrc = ImageDecoder.createSource(source);
            return decoder.decode(imgSrc, width, height, options);
        }
    }

    public static final class StreamAnimatedWebpDecoder implements ResourceDecoder<InputStream, Drawable> {
        public final AnimatedWebpDecoder decoder;

        public StreamAnimatedWebpDecoder(AnimatedWebpDecoder decoder) {
            this.decoder = decoder;
        }

        @Override
        public boolean handles(InputStream source, Options options) throws IOException {
            return ImageHeaderParserUtils.getType(
                    decoder.decoders, source, decoder.bitmapPool)
                    == ImageHeaderParser.ImageType.ANIMATED_WEBP;
        }

        @Override
        public Resource<Drawable> decode(InputStream source, int width, int height, Options options)
                throws IOException {
            // The stream is converted into a ByteBuffer before a decoder source is made from it.
            ImageDecoder.Source imgSrc = ImageDecoder.createSource(ByteBufferHelper.fromStream(source));
            return decoder.decode(imgSrc, width, height, options);
        }
    }

    public static final class AnimatedDrawableResource implements Resource<Drawable> {
        public final AnimatedImageDrawable drawable;

        public AnimatedDrawableResource(AnimatedImageDrawable drawable) {
            this.drawable = drawable;
        }

        @Override
        public Class<Drawable> getResourceClass() {
            return Drawable.class;
        }

        @Override
        public Drawable get() {
            return drawable;
        }

        @Override
        public int getSize() {
            int width = drawable.getIntrinsicWidth();
            int height = drawable.getIntrinsicHeight();
            // ARGB_8888 uses 4 bytes per pixel, so a 100 by 50 animation is counted as 2 * 100 *
            // 50 * 4 = 40000 bytes.
            int bytesPerPixel = ImageUtils.getBytesPerPixel(Bitmap.Config.ARGB_8888);
            // Two frames' worth of ARGB_8888 pixels.
            return 2 * (width * height * bytesPerPixel);
        }

        @Override
        public void recycle() {
            // Stops playback and drops the registered callbacks, so the drawable no longer
            // animates or notifies them after release.
            drawable.stop();
            drawable.clearAnimationCallbacks();
        }
    }
}
