/*
 * Handles the positive button of the call prompt: it dismisses the dialog and opens the phone
 * dialer with the service item's value as a tel: number.
 */
package app.attendance.handlers;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.zalsatro.attendance.CustomerServiceActivity;

import model.NameValuePair;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;
import com.xuexiang.xui.widget.dialog.materialdialog.DialogAction;

public final class CallConfirmListener implements MaterialDialog.SingleButtonCallback {
    public final CustomerServiceActivity activity;
    public final NameValuePair item;

    public CallConfirmListener(CustomerServiceActivity customerServiceActivity, NameValuePair serviceItem) {
        this.activity = customerServiceActivity;
        this.item = serviceItem;
    }

    @Override
    public final void onClick(MaterialDialog dialog, DialogAction action) {
        Context context = this.activity;
        NameValuePair serviceItem = this.item;
        y1.g.s(context, "this$0");
        y1.g.s(serviceItem, "$item");
        y1.g.s(dialog, "dialog");
        dialog.dismiss();
        // ACTION_DIAL only fills in the number and leaves placing the call to the user; e.g. a
        // value of 12345 becomes tel:12345.
        context.startActivity(new Intent("android.intent.action.DIAL", Uri.parse("tel:" + serviceItem.value)));
    }
}
