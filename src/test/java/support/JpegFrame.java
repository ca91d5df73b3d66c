package support;

import android.media.Image;
import android.media.ImageReader;
import android.view.Surface;

import java.nio.ByteBuffer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowImageReader;

/**
 * The camera's JPEG into an ImageReader, as the device delivers it: a frame is queued on the reader's
 * surface (Robolectric's ShadowImageReader then calls the reader's own listener on its handler), and
 * the image's plane 0 holds the JPEG bytes. Use with @Config(shadows = JpegFrame.class).
 */
@Implements(className = "android.media.ImageReader$SurfaceImage")
public class JpegFrame extends ShadowImageReader.ShadowSurfaceImage {
    private static volatile byte[] next = new byte[0];

    /** Queues one JPEG frame on the reader (the reader's listener runs on its handler). */
    public static void deliver(ImageReader reader, byte[] jpeg) {
        next = jpeg;
        Surface surface = reader.getSurface();
        surface.unlockCanvasAndPost(surface.lockCanvas(null));
    }

    @Implementation
    public Image.Plane[] getPlanes() {
        ByteBuffer buffer = ByteBuffer.wrap(next);
        return new Image.Plane[] {new Image.Plane() {
            @Override public int getRowStride() { return 0; }
            @Override public int getPixelStride() { return 0; }
            @Override public ByteBuffer getBuffer() { return buffer; }
        }};
    }
}
