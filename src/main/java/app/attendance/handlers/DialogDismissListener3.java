/*
 * Button callback whose only effect is to dismiss the dialog it was clicked in.
 */
package app.attendance.handlers;

import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;
import com.xuexiang.xui.widget.dialog.materialdialog.DialogAction;

public final class DialogDismissListener3 implements MaterialDialog.SingleButtonCallback {
    /**
     * The class holds no state, so INSTANCE and SECOND_INSTANCE behave the same.
     */
    public static final DialogDismissListener3 INSTANCE = new DialogDismissListener3();
    public static final DialogDismissListener3 SECOND_INSTANCE = new DialogDismissListener3();

    @Override
    public final void onClick(MaterialDialog messageDialog, DialogAction dialogAction) {
        y1.g.s(messageDialog, "dialog");
        messageDialog.dismiss();
    }
}
