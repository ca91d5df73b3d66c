/*
 * Dumps the current activity as an indented text tree of its visible views, adding the views of
 * the latest showing dialog after it, and saves that text with a PNG drawing of the window. text
 * walks each decor view through the recursive dump. save writes text's result, then draws either
 * the showing dialog's window or the activity's.
 */
package support;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** What the screen shows: a text dump of the visible views and a PNG of the window. */
public final class Screen {
    private Screen() {
    }

    public static String text(Activity activity) {
        StringBuilder sb = new StringBuilder(activity.getClass().getSimpleName()).append('\n');
        dump(activity.getWindow().getDecorView(), 1, sb);
        // Only Robolectric's most recently created dialog is checked, so an older dialog still
        // showing beneath it is not dumped.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            sb.append("dialog\n");
            dump(dialog.getWindow().getDecorView(), 1, sb);
        }
        return sb.toString();
    }

    private static void dump(View v, int depth, StringBuilder sb) {
        // A view that is invisible or gone is skipped together with its whole subtree, because the
        // recursion below is never reached.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        CharSequence text = v instanceof TextView ? ((TextView) v).getText() : null;
        String id = null;
        try {
            // Ids not above zero, such as an unset id, get no name.
            id = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : null;
        } catch (RuntimeException generatedId) {
            // an id made in code has no resource name
        }
        // A view is printed only when it has text, or a resource id whose name doesn't start with
        // action_bar. A FrameLayout with id content and no text still prints as "FrameLayout
        // #content", while a bare LinearLayout prints nothing but its children are still visited
        // one level deeper.
        if (text != null && text.length() > 0 || id != null && !id.startsWith("action_bar")) {
            sb.append("  ".repeat(depth)).append(v.getClass().getSimpleName());
            if (id != null) {
                sb.append(" #").append(id);
            }
            if (text != null && text.length() > 0) {
                sb.append(" \"").append(text).append('"');
            }
            sb.append('\n');
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                dump(g.getChildAt(i), depth + 1, sb);
            }
        }
    }

    /** Writes <name>.txt and <name>.png into dir and returns the text. */
    public static String save(Activity activity, File dir, String name) throws IOException {
        dir.mkdirs();
        String text = text(activity);
        Files.write(new File(dir, name + ".txt").toPath(), text.getBytes(StandardCharsets.UTF_8));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The PNG shows the dialog's window alone when one is showing, while the text file covers
        // both the activity and the dialog.
        View root = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView()
                : activity.getWindow().getDecorView();
        // A window that has not been laid out has zero size, which Bitmap.createBitmap rejects, so
        // the PNG is skipped and only the text file is written.
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        return text;
    }
}
