package app.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.xuexiang.xui.widget.dialog.LoadingDialog;
import com.xuexiang.xui.widget.toast.XToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Toasts, the loading dialog and the bitmap helpers. Toasts are made, not shown: call show(). */
public final class UiUtils {
    private UiUtils() {
    }

    public static Toast toast(Context context, CharSequence msg) {
        return XToast.normal(context, msg);
    }

    public static Toast createToast(Context context, CharSequence msg) {
        return toast(context, msg);
    }

    public static Toast makeToast(Context context, CharSequence msg) {
        return toast(context, msg);
    }

    public static Toast showMessage(Context context, CharSequence msg) {
        return toast(context, msg);
    }

    public static Toast createErrorToast(Context context, CharSequence msg) {
        return errorToast(context, msg);
    }

    public static Toast errorToast(Context context, CharSequence msg) {
        return XToast.error(context, msg);
    }

    public static Toast successToast(Context context, CharSequence msg) {
        return XToast.success(context, msg);
    }

    /** Shows a toast from any thread (posted to the main thread). */
    public static void showToast(Context context, String msg) {
        new Handler(Looper.getMainLooper()).post(() -> toast(context, msg).show());
    }

    /** A loading dialog with the message; not shown yet. */
    public static LoadingDialog createLoading(Context context, String msg) {
        return new LoadingDialog(context, msg);
    }

    /** Decodes JPEG/PNG bytes; null when they are not an image. */
    public static Bitmap loadBitmap(byte[] data) {
        return data == null ? null : BitmapFactory.decodeByteArray(data, 0, data.length);
    }

    public static Bitmap rotateBitmap(Bitmap bitmap, int degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /** Writes the bitmap as JPEG (quality 100), making the folder when needed. */
    public static void saveBitmap(Bitmap bitmap, String path) throws IOException {
        File file = new File(path);
        File dir = file.getParentFile();
        if (dir != null && !dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                throw new IOException("cannot write " + path);
            }
        }
    }
}
