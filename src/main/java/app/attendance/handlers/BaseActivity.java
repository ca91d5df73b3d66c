/*
 * Base class for the app's screens: it picks a phone or tablet theme before creation, sends the
 * user to StartPageActivity on start when SessionManager reports a login is needed, and offers
 * title-bar and permission helpers. requestPermission checks the single permission and calls back
 * (true, false) when it is held. Otherwise it configures an XUtil PermissionUtils with
 * PermissionGrantCallback and PermissionCheckCallback and launches that library's
 * PermissionActivity. A denial leads to showPermissionRationale, whose negative button reports
 * (false, true) through HomeRefreshListener.
 */
package app.attendance.handlers;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import com.zalsatro.attendance.LoginActivity;
import com.zalsatro.attendance.R;
import com.zalsatro.attendance.StartPageActivity;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xutil.system.PermissionUtils;

import java.util.ArrayList;
import java.util.LinkedHashSet;

import common.ContextHolder;
import datastore.SessionManager;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import com.xuexiang.xui.XUI;

public abstract class BaseActivity extends AppCompatActivity {
    public static final int SCREEN_NONE;

    public final void requestPermission(String permission, String permissionName, Function2<? super Boolean, ? super Boolean, Unit> callback) {
        // The permission is wrapped in a one-entry array, so the all-granted loop makes exactly
        // one check.
        String[] permissions = new String[]{permission};
        boolean allGranted = true;
        for (String name : permissions) {
            if (!PermissionUtils.isGranted(name)) {
                allGranted = false;
                break;
            }
        }
        if (allGranted) {
            callback.invoke(Boolean.TRUE, Boolean.FALSE);
        } else {
            // The PermissionUtils fields are filled in directly: both callbacks first, then the
            // granted and to-request lists split from mPermissions.
            PermissionUtils permissionUtils = new PermissionUtils(new String[]{permission});
            permissionUtils.mOnRationaleListener = new PermissionGrantCallback(this, permissionName, callback);
            permissionUtils.mSimpleCallback = new PermissionCheckCallback(callback, this, permissionName);
            permissionUtils.mPermissionsGranted = new ArrayList<>();
            permissionUtils.mPermissionsRequest = new ArrayList<>();
            for (String permission2 : (LinkedHashSet<String>) permissionUtils.mPermissions) {
                if (PermissionUtils.isGranted(permission2)) {
                    permissionUtils.mPermissionsGranted.add(permission2);
                } else {
                    permissionUtils.mPermissionsRequest.add(permission2);
                }
            }
            // If nothing is left to request, the result goes straight to requestCallback without
            // opening any screen. Otherwise the denied lists are reset and PermissionActivity is
            // started from ContextHolder's context.
            if (permissionUtils.mPermissionsRequest.isEmpty()) {
                permissionUtils.requestCallback();
            } else {
                permissionUtils.mPermissionsDenied = new ArrayList<>();
                permissionUtils.mPermissionsDeniedForever = new ArrayList<>();
                Context context = ContextHolder.getContext();
                Intent intent = new Intent(context, PermissionUtils.PermissionActivity.class);
                intent.addFlags(268435456);
                context.startActivity(intent);
            }
        }
    }

    public final void setTitleText(String title) {
        // Screens without a titleBar view are skipped silently. On every call, the title is set
        // and the left text is rebound to act as back.
        TitleBar titleBar = (TitleBar) findViewById(R.id.titleBar);
        if (titleBar != null) {
            titleBar.setTitle(title);
            bindTitleBar();
        }
    }

    public final void showPermissionRationale(String permissionName, Function2<? super Boolean, ? super Boolean, Unit> callback) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        // The dialog cannot be dismissed by back or an outside touch. Within this code, the
        // callback passed in is reached only through the negative button's HomeRefreshListener.
        builder.cancelable = false;
        builder.canceledOnTouchOutside = false;
        builder.title = "\u8bf7\u6388\u6743\u4ee5\u4e0b\u6743\u9650";
        builder.content(permissionName);
        builder.negativeText = "\u7a0d\u540e\u518d\u8bf4";
        builder.onNegativeCallback = new HomeRefreshListener(callback);
        builder.positiveText = "\u53bb\u6388\u6743";
        builder.onPositiveCallback = DialogActionListener.settingsAction;
        builder.show();
    }

    public final void bindTitleBar() {
        TitleBar titleBar = (TitleBar) findViewById(R.id.titleBar);
        if (titleBar != null) {
            // Type 1 of ActionClickListener makes the left text call onBackPressed.
            ActionClickListener actionListener = new ActionClickListener(this, 1);
            titleBar.getLeftText().setOnClickListener(actionListener);
        }
    }

    static {
        SCREEN_NONE = 0;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        // The home item acts as back. The add, edit and filter items are reported as handled with
        // no action here, so subclasses that respond to them must do so themselves. All other
        // items go to the superclass.
        if (android.R.id.home == item.getItemId()) {
            onBackPressed();
            handled = true;
        } else if (R.id.operateAdd != item.getItemId() && R.id.operateEdit != item.getItemId()
                && R.id.operateFilter != item.getItemId()) {
            handled = super.onOptionsItemSelected(item);
        } else {
            handled = true;
        }
        return handled;
    }

    // Picks the XUI theme by screen size; the size class is cached after the first lookup.
    @Override
    public void onCreate(Bundle bundle) {
        int screenType;
        // The result is cached in static XUI fields, so the configuration is read once per
        // process. The low four bits of screenLayout give the size class: below 3 yields type 1, 3
        // yields type 2, and 4 or more yields type 3. For example, a value of 4 selects
        // XUITheme_Tablet_Big.
        if (XUI.sIsTabletChecked) {
            screenType = XUI.sScreenType;
        } else {
            Context context = XUI.getContext();
            int layoutMask = context.getResources().getConfiguration().screenLayout & 15;
            if (layoutMask >= 3) {
                screenType = (layoutMask >= 4 ? 3 : 2);
            } else {
                screenType = 1;
            }
            XUI.sScreenType = screenType;
            XUI.sIsTabletChecked = true;
        }
        setTheme(screenType == 1 ? R.style.XUITheme_Phone : (screenType == 2 ? R.style.XUITheme_Tablet_Small : R.style.XUITheme_Tablet_Big));
        // setTheme runs before super.onCreate so the chosen theme applies to every view created
        // afterwards.
        super.onCreate(bundle);
    }

    @Override
    public void onStart() {
        super.onStart();
        // StartPageActivity and LoginActivity skip the session check, which keeps the redirect
        // from firing on those screens. The session is reloaded on every start, and the redirect
        // leaves this activity on the stack.
        if (!(this instanceof StartPageActivity) && !(this instanceof LoginActivity)) {
            SessionManager userDataStore = SessionManager.INSTANCE;
            userDataStore.load();
            if (userDataStore.needsLogin()) {
                startActivity(new Intent(this, StartPageActivity.class));
            }
        }
    }
}
