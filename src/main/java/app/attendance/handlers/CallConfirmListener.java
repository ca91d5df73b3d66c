package app.attendance.handlers;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.zalsatro.attendance.CustomerServiceActivity;

import model.CustomerServiceItem;

public final class CallConfirmListener implements h5.h_2.d_2 {
    public final CustomerServiceActivity activity;
    public final CustomerServiceItem item;

    public CallConfirmListener(CustomerServiceActivity customerServiceActivity, CustomerServiceItem serviceItem) {
        this.activity = customerServiceActivity;
        this.item = serviceItem;
    }

    @Override
    public final void b(h5.h_2 dialog, h5.b_2 action) {
        Context context = this.activity;
        CustomerServiceItem serviceItem = this.item;
        y1.g.s(context, "this$0");
        y1.g.s(serviceItem, "$item");
        y1.g.s(dialog, "dialog");
        dialog.dismiss();
        context.startActivity(new Intent("android.intent.action.DIAL", Uri.parse("tel:" + serviceItem.phone)));
    }
}
