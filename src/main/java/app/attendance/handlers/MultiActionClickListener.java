/*
 * Click listener shared by two screens, where action picks the behaviour and owner and item are
 * cast to match. Action 0, on the customer service screen, asks in a yes/no dialog ("是否立即拨打电话？")
 * whether to call the clicked entry now. "是" (yes) goes to CallConfirmListener and "否" (no) to a
 * shared dismiss callback. Any other action, on the settings screen, opens AccountManageActivity.
 */
package app.attendance.handlers;

import android.content.Intent;
import android.view.View;

import com.zalsatro.attendance.AccountManageActivity;
import com.zalsatro.attendance.CustomerServiceActivity;
import com.zalsatro.attendance.ui.setting.SettingFragment;

import model.NameValuePair;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;

public final class MultiActionClickListener implements View.OnClickListener {
    public final int action;
    /**
     * A CustomerServiceActivity for action 0, a SettingFragment otherwise.
     */
    public final Object owner;
    /**
     * The NameValuePair holding the phone number for action 0; for other actions a SettingFragment
     * whose context builds the intent.
     */
    public final Object item;

    public MultiActionClickListener(Object obj, Object obj2, int action) {
        this.action = action;
        this.owner = obj;
        this.item = obj2;
    }

    @Override
    public final void onClick(View view) {
        switch(this.action) {
            case 0:
                CustomerServiceActivity customerServiceActivity = (CustomerServiceActivity) this.owner;
                NameValuePair serviceItem = (NameValuePair) this.item;
                y1.g.s(customerServiceActivity, "this$0");
                y1.g.s(serviceItem, "$item");
                MaterialDialog.Builder messageDialogBuilder = new MaterialDialog.Builder(customerServiceActivity);
                messageDialogBuilder.title = "提示";
                messageDialogBuilder.content("是否立即拨打电话？");
                messageDialogBuilder.negativeText = "否";
                messageDialogBuilder.onNegativeCallback = DialogDismissListener.DISMISS_CUSTOMER_SERVICE;
                messageDialogBuilder.positiveText = "是";
                // The clicked item is captured now, so the confirm button dials the number of the
                // entry that opened the dialog.
                messageDialogBuilder.onPositiveCallback = new CallConfirmListener(customerServiceActivity, serviceItem);
                messageDialogBuilder.show();
                return;
            // Every action other than 0 takes this branch.
            default:
                SettingFragment settingFragment = (SettingFragment) this.owner;
                SettingFragment settingFragment2 = (SettingFragment) this.item;
                y1.g.s(settingFragment, "this$0");
                y1.g.s(settingFragment2, "$settingFragment");
                // The intent's context comes from item, while owner starts the activity.
                settingFragment.startActivity(new Intent(settingFragment2.getContext(), AccountManageActivity.class));
                return;
        }
    }
}
