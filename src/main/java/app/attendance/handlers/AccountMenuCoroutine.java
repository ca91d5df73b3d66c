/*
 * Shows a bottom sheet for one saved login account offering three choices: log in with it, delete
 * its login record, or cancel. invokeSuspend fills the sheet builder and inflates the list layout.
 * It sizes the list from the item rows, header views and title, caps the height at half the screen
 * and shows the dialog. Item clicks go to RemoveAccountArgs built from the host activity and the
 * account. create and invoke copy the captured activity and account into a fresh instance and run
 * its body once.
 */
package app.attendance.handlers;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import app.core.LoginInfo;
import app.ui.dialog.BottomSheetDialog;
import app.ui.dialog.SheetListenerImpl;

import com.zalsatro.attendance.AccountManageActivity;
import com.zalsatro.attendance.R;

import com.xuexiang.xui.utils.ThemeUtils;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import util.ApiUtils;

@DebugMetadata(c = "com.zalsatro.attendance.AccountManageActivity$showAccountMenu$1", f = "AccountManageActivity.kt", l = {}, m = "invokeSuspend")
public final class AccountMenuCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Context used to build and inflate the sheet.
    public final AccountManageActivity activity;
    public final LoginInfo account;
    // Activity given to the click handler, kept apart from the one that builds the sheet.
    public final AccountManageActivity hostActivity;

    @Override
    public final Object invokeSuspend(Object obj) {
        ApiUtils.throwOnFailure(obj);
        BottomSheetDialog.Builder builder = new BottomSheetDialog.Builder(this.activity);
        // Title reads "账号 " followed by the username, e.g. "账号 alice".
        builder.title = new StringBuilder("账号 ").append(this.account.username).toString();
        builder.addItem("以此账号登录");
        builder.addItem("删除登录记录");
        builder.addItem("取消");
        builder.hasTitle = true;
        // One click listener handles all three items.
        builder.clickListener = new RemoveAccountArgs(this.hostActivity, this.account);
        builder.dialog = new BottomSheetDialog(builder.context);
        View view = View.inflate(builder.context, R.layout.xui_bottom_sheet_list, null);
        builder.titleView = (TextView) view.findViewById(R.id.title);
        builder.listView = (ListView) view.findViewById(R.id.listview);
        // An empty title hides the title view (8 is View.GONE); otherwise it is shown (0 is
        // View.VISIBLE) with the text.
        if (builder.title == null || builder.title.length() == 0) {
            builder.titleView.setVisibility(8);
        } else {
            builder.titleView.setVisibility(0);
            builder.titleView.setText(builder.title);
        }
        if (builder.hasTitle) {
            // 17 is Gravity.CENTER, so the title is centred.
            builder.titleView.setGravity(17);
        }
        // Extra views are added as list headers before the adapter is set.
        if (builder.extraItems.size() > 0) {
            Iterator it = builder.extraItems.iterator();
            while (it.hasNext()) {
                builder.listView.addHeaderView((View) it.next());
            }
        }
        // Starts from the themed row height times the item count; e.g. 3 items at 48 px give 144
        // px.
        int listHeight = ThemeUtils.resolveDimension(builder.context, R.attr.xui_bottom_sheet_list_item_height, -1) * builder.items.size();
        if (builder.extraItems.size() > 0) {
            Iterator it2 = builder.extraItems.iterator();
            while (it2.hasNext()) {
                View headerView = (View) it2.next();
                // Headers not yet laid out report 0, so they are measured unconstrained (spec 0 is
                // UNSPECIFIED) before their height is added.
                if (headerView.getMeasuredHeight() == 0) {
                    headerView.measure(0, 0);
                }
                listHeight += headerView.getMeasuredHeight();
            }
        }
        // The title height counts only when a title is actually shown.
        if (builder.titleView != null && !(builder.title == null || builder.title.length() == 0)) {
            listHeight += ThemeUtils.resolveDimension(builder.context, R.attr.xui_bottom_sheet_title_height, -1);
        }
        // Limit the sheet to half of the screen height
        if (listHeight > ((int) (((double) builder.context.getResources().getDisplayMetrics().heightPixels) * 0.5d))) {
            // E.g. on a 1920 px tall screen the cap is 960 px; a list measured at 1000 px is set
            // to 960 px and the dialog gets a SheetListenerImpl. Shorter lists keep their own
            // height and get no listener.
            builder.listView.getLayoutParams().height = (int) (((double) builder.context.getResources().getDisplayMetrics().heightPixels) * 0.5d);
            builder.dialog.listener = new SheetListenerImpl(builder);
        }
        // The adapter is built after sizing and receives hasTitle.
        builder.adapter = builder.new ItemAdapter(builder.hasTitle);
        builder.listView.setAdapter(builder.adapter);
        // Content fills the width (-1 is MATCH_PARENT) and wraps its height (-2 is WRAP_CONTENT).
        builder.dialog.setContentView(view, new ViewGroup.LayoutParams(-1, -2));
        builder.dialog.show();
        return f6.m_2.a;
    }

    public AccountMenuCoroutine(AccountManageActivity accountManageActivity, LoginInfo loginInfo, AccountManageActivity accountManageActivity2, Continuation<? super AccountMenuCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.activity = accountManageActivity;
        this.account = loginInfo;
        this.hostActivity = accountManageActivity2;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each run gets a new instance holding the same captured activity and account.
        return (Continuation<Unit>) (Continuation) new AccountMenuCoroutine(this.activity, this.account, this.hostActivity, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        AccountMenuCoroutine accountMenuCoroutine = (AccountMenuCoroutine) (Object) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        accountMenuCoroutine.invokeSuspend(unit);
        return unit;
    }
}
