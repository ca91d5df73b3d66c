/*
 * Bundles five small UI actions into one Runnable, chosen by an integer kind, with the object each
 * action works on passed in as target. Callers build it with a target and a kind and post it;
 * AttendanceListCallback, for example, posts kind 0 through runOnUiThread. run() casts target to
 * the type its case expects, so a target of the wrong type for the kind fails with a
 * ClassCastException before anything is shown.
 */
package app.attendance.handlers;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.RecyclerView;

import app.attendance.AttendanceAdapter;
import app.ui.UiUtils;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;

import com.zalsatro.attendance.InitActivity;
import com.zalsatro.attendance.RegisterActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ActionRunnable implements Runnable {

    public final int kind;
    public final Object target;

    public ActionRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Kinds 0 to 3 each pick a fixed action. Any other value, negatives included, falls to the
        // default error toast, which only needs target to be an Activity.
        switch (kind) {
            case 0: {
                RecyclerView.Adapter adapter = (AttendanceAdapter) this.target;
                Intrinsics.checkNotNullParameter(adapter, "$adapter");
                adapter.notifyDataSetChanged();
                return;
            }
            case 1: {
                InitActivity initActivity = (InitActivity) this.target;
                Intrinsics.checkNotNullParameter(initActivity, "$act");
                // Kind 1 shows a dialog that cannot be closed with the back key or a tap outside,
                // which leaves the positive button as the way out; DialogConfirmListener kind 0
                // receives the InitActivity when that button is pressed.
                MaterialDialog.Builder builder = new MaterialDialog.Builder(initActivity);
                builder.title = "提示";
                builder.content("当前位置不可考勤");
                builder.positiveText = "好的";
                builder.onPositiveCallback = new DialogConfirmListener(initActivity, 0);
                builder.cancelable = false;
                builder.canceledOnTouchOutside = false;
                builder.show();
                return;
            }
            case 2: {
                MapLocationActivity activity = (MapLocationActivity) this.target;
                int requestCode = MapLocationActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ActivityResultLauncher<Intent> launcher = activity.locationLauncher;
                // locationLauncher may be unset, and then the tap does nothing instead of opening
                // the system location settings screen.
                if (launcher != null) {
                    launcher.launch(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
                }
                return;
            }
            case 3: {
                RegisterActivity registerActivity = (RegisterActivity) this.target;
                Intrinsics.checkNotNullParameter(registerActivity, "this$0");
                int flag = RegisterActivity.STATE_FLAG;
                // Kind 3 only shows a message through showMessage; nothing else on the register
                // screen changes here.
                registerActivity.showMessage("开始注册");
                return;
            }
            default: {
                Activity activity = (Activity) this.target;
                Intrinsics.checkNotNullParameter(activity, "$act");
                UiUtils.createErrorToast(activity, "网络请求失败").show();
                return;
            }
        }
    }
}
