/*
 * Routes clicks from three screens through one listener, using an integer type fixed at
 * construction. Type 0 checks the etReason field; if it has text, it opens a confirmation dialog
 * whose positive button hands that text to AccountCancelDialogListener. Type 1 acts as the back
 * button for whichever BaseActivity owns it, which is how bindTitleBar wires the title bar's left
 * text. Any other type shows a message on LoginActivity. Each branch casts owner to a specific
 * activity, so the type must match the activity passed in or the cast throws ClassCastException.
 */
package app.attendance.handlers;

import android.view.View;

import androidx.activity.ComponentActivity;

import com.zalsatro.attendance.AccountCancellationActivity;
import com.zalsatro.attendance.LoginActivity;
import com.zalsatro.attendance.R;
import com.xuexiang.xui.widget.edittext.MultiLineEditText;

import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;
import app.ui.UiUtils;

public final class ActionClickListener implements View.OnClickListener {
    public final int type;
    public final BaseActivity owner;

    public ActionClickListener(BaseActivity baseActivity, int type) {
        this.type = type;
        this.owner = baseActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                AccountCancellationActivity activity = (AccountCancellationActivity) this.owner;
                String contentText = ((MultiLineEditText) activity.findViewById(R.id.etReason)).getContentText();
                // Null and empty content both stop here with a toast. Whitespace-only text passes
                // this check and reaches the dialog.
                if (contentText == null || contentText.length() == 0) {
                    UiUtils.toast(activity, "\u8bf7\u8f93\u5165\u6ce8\u9500\u539f\u56e0").show();
                } else {
                    MaterialDialog.Builder builder = new MaterialDialog.Builder(activity);
                    builder.title = "\u63d0\u793a";
                    builder.content("\u60a8\u786e\u5b9a\u8981\u6ce8\u9500\u5f53\u524d\u767b\u5f55\u7684\u8d26\u53f7\u5417\uff1f\u6ce8\u9500\u540e\u65e0\u6cd5\u627e\u56de\uff01");
                    builder.negativeText = "\u53d6\u6d88";
                    builder.onNegativeCallback = DismissDialogListener.accountDismiss;
                    builder.positiveText = "\u786e\u5b9a";
                    // The listener receives the reason string read above. The activity fills two
                    // separate constructor parameters.
                    builder.onPositiveCallback = new AccountCancelDialogListener(activity, contentText, activity);
                    builder.show();
                }
                return;
            }
            case 1: {
                ComponentActivity componentActivity = this.owner;
                componentActivity.onBackPressed();
                return;
            }
            // Every type other than 0 and 1 lands here, so this branch requires the owner to be a
            // LoginActivity.
            default: {
                LoginActivity loginActivity = (LoginActivity) this.owner;
                loginActivity.showMessage("\u8bf7\u5148\u9605\u8bfb\u5e76\u63a5\u53d7\u534f\u8bae");
                return;
            }
        }
    }
}
