package support;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.RuntimeEnvironment;

import com.xuexiang.xui.widget.dialog.materialdialog.DialogAction;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;
import com.zalsatro.attendance.LoginActivity;
import com.zalsatro.attendance.NavigationActivity;
import com.zalsatro.attendance.R;
import com.zalsatro.attendance.StartPageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README): starts the server stand-in, launches the app as Android does (App,
 * then the launcher activity) and walks a first start the way a user would, writing what each
 * screen shows into target/screens/ (text and PNG): privacy dialog, login, main screen, and the
 * next start with the saved session. Account: -Dstart.user / -Dstart.password (a seed account).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        Backend.start();
        File out = new File("target/screens");
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        StartPageActivity start = Robolectric.buildActivity(StartPageActivity.class, launcher).setup().get();
        System.out.println(Screen.save(start, out, "1-first-start"));

        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        Activity login = open(start, LoginActivity.class);
        ((EditText) login.findViewById(R.id.etAccount)).setText(System.getProperty("start.user", "jl_wang"));
        ((EditText) login.findViewById(R.id.etPassword)).setText(System.getProperty("start.password", "Jianli@2024"));
        ((CheckBox) login.findViewById(R.id.cbAgree)).setChecked(true);
        System.out.println(Screen.save(login, out, "2-login"));

        ((Button) login.findViewById(R.id.btnLogin)).performClick();
        Activity main = open(login, NavigationActivity.class);
        RecyclerView records = main.findViewById(R.id.recyclerView);
        Wait.until(() -> records.getChildCount() > 0);
        System.out.println(Screen.save(main, out, "3-main"));

        StartPageActivity again = Robolectric.buildActivity(StartPageActivity.class, launcher).setup().get();
        Activity mainAgain = open(again, NavigationActivity.class);
        System.out.println(Screen.save(mainAgain, out, "4-next-start"));
    }

    /** Waits until `from` starts an activity of the given class and brings it up. */
    private static <T extends Activity> T open(Activity from, Class<T> type) {
        Intent[] next = new Intent[1];
        Wait.until(() -> {
            Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (i != null && i.getComponent() != null && i.getComponent().getClassName().equals(type.getName())) {
                next[0] = i;
            }
            return next[0] != null;
        });
        return Robolectric.buildActivity(type, next[0]).setup().get();
    }
}
