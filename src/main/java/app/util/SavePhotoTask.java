/*
 * A Kotlin Function0 that decodes image bytes into a bitmap, optionally mirrors it horizontally,
 * turns landscape results a quarter turn, and writes the bitmap as JPEG to the given file,
 * creating parent directories as needed. The success callback receives the absolute path and the
 * elapsed milliseconds as a string; any exception goes to the error callback with its message.
 * Everything runs on the thread that invokes it.
 */
package app.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.util.Log;

import com.zalsatro.attendance.App;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import okio.BufferedSink;
import okio.Okio;

public final class SavePhotoTask extends Lambda implements Function0 {
    public final File photoFile;
    public final byte[] imageBytes;
    public final boolean mirror;
    public final Function2<String, String, Unit> onSuccess;
    public final Function1<String, Unit> onError;

    @Override
    public final Object invoke() {
        BufferedSink sink = null;
        try {
            File parentFile = this.photoFile.getParentFile();
            if (parentFile != null && !parentFile.exists()) {
                // The mkdirs result is not checked. If it fails, the FileOutputStream below
                // throws, and that exception reaches onError.
                parentFile.mkdirs();
            }
            // The timing covers decoding, transforming and writing.
            long currentTimeMillis = System.currentTimeMillis();
            byte[] bArr = this.imageBytes;
            // Undecodable bytes give null here. The next dimension call then throws, and the catch
            // reports that to onError.
            Bitmap decodeByteArray = BitmapFactory.decodeByteArray(bArr, 0, bArr.length);
            if (this.mirror) {
                Matrix matrix = new Matrix();
                // Scaling x by -1 flips the image left to right. This flip happens before the
                // rotation below, so it acts on the bitmap's original orientation.
                matrix.postScale(-1.0f, 1.0f);
                decodeByteArray = Bitmap.createBitmap(decodeByteArray, 0, 0, decodeByteArray.getWidth(), decodeByteArray.getHeight(), matrix, true);
            }
            // Landscape pictures are turned upright
            if (decodeByteArray.getWidth() > decodeByteArray.getHeight()) {
                Matrix matrix2 = new Matrix();
                // For example, a 4000×3000 bitmap becomes 3000×4000. A portrait or square bitmap
                // is left as is.
                matrix2.preRotate(90);
                decodeByteArray = Bitmap.createBitmap(decodeByteArray, 0, 0, decodeByteArray.getWidth(), decodeByteArray.getHeight(), matrix2, true);
            }
            File file = this.photoFile;
            // false truncates any existing file instead of appending.
            sink = Okio.buffer(Okio.sink(new FileOutputStream(file, false)));
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            // Quality 100. The whole JPEG is buffered in memory before it is written.
            decodeByteArray.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
            byte[] byteArray = byteArrayOutputStream.toByteArray();
            sink.write(byteArray);
            // The sink is closed before the callback so the file is complete when its path is
            // reported.
            sink.close();
            Function2<String, String, Unit> callback = this.onSuccess;
            String absolutePath = this.photoFile.getAbsolutePath();
            // The elapsed time is sent as a string of milliseconds, such as "153".
            callback.invoke(absolutePath, String.valueOf(System.currentTimeMillis() - currentTimeMillis));
            // The time is read again here, so the logged figure can be larger than the one passed
            // to the callback.
            String str = "图片已保存! 耗时：" + (System.currentTimeMillis() - currentTimeMillis) + "    路径：  " + this.photoFile.getAbsolutePath();
            if (App.isDebug) {
                Log.d("mylog:XY:PermissionUtils", str == null ? "" : str);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // String.valueOf turns a null message into the text "null".
            this.onError.invoke(String.valueOf(e.getMessage()));
        } finally {
            // A failed compress or write still releases the file.
            if (sink != null) {
                try {
                    sink.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Always returns Unit; the result is reported only through the callbacks.
        return Unit.INSTANCE;
    }

    public SavePhotoTask(File file, byte[] bArr, boolean z, Function2<? super String, ? super String, Unit> successCallback, Function1<? super String, Unit> errorCallback) {
        // Lambda needs the arity, which is 0 for a Function0.
        super(0);
        this.photoFile = file;
        this.imageBytes = bArr;
        this.mirror = z;
        // These casts from wildcard types are unchecked and erased at runtime.
        this.onSuccess = (Function2<String, String, Unit>) successCallback;
        this.onError = (Function1<String, Unit>) errorCallback;
    }
}
