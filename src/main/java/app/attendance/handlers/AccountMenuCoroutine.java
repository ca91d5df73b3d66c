package app.attendance.handlers;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import app.core.LoginInfo;

import com.zalsatro.attendance.AccountManageActivity;
import com.zalsatro.attendance.R;

import java.util.Iterator;

import util.ApiUtils;

@m6.e_2(c = "com.zalsatro.attendance.AccountManageActivity$showAccountMenu$1", f = "AccountManageActivity.kt", l = {}, m = "invokeSuspend")
public final class AccountMenuCoroutine extends m6.h_2 implements s6.p_2 {
    public final AccountManageActivity activity;
    public final LoginInfo account;
    public final AccountManageActivity hostActivity;

    @Override
    public final Object invokeSuspend(Object obj) {
        ApiUtils.throwOnFailure(obj);
        g5.c_2.a_2 builder = new g5.c_2.a_2(this.activity);
        builder.g = new StringBuilder("账号 ").append(this.account.username).toString();
        builder.a("以此账号登录");
        builder.a("删除登录记录");
        builder.a("取消");
        builder.h = true;
        builder.j = new RemoveAccountArgs(this.hostActivity, this.account);
        builder.b = new g5.c_2(builder.a);
        View view = View.inflate(builder.a, R.layout.xui_bottom_sheet_list, null);
        builder.i = (TextView) view.findViewById(R.id.title);
        builder.f = (ListView) view.findViewById(R.id.listview);
        if (builder.g == null || builder.g.length() == 0) {
            builder.i.setVisibility(8);
        } else {
            builder.i.setVisibility(0);
            builder.i.setText(builder.g);
        }
        if (builder.h) {
            builder.i.setGravity(17);
        }
        if (builder.e.size() > 0) {
            Iterator it = builder.e.iterator();
            while (it.hasNext()) {
                builder.f.addHeaderView((View) it.next());
            }
        }
        int listHeight = z4.e_2.i(builder.a, R.attr.xui_bottom_sheet_list_item_height, -1) * builder.c.size();
        if (builder.e.size() > 0) {
            Iterator it2 = builder.e.iterator();
            while (it2.hasNext()) {
                View headerView = (View) it2.next();
                if (headerView.getMeasuredHeight() == 0) {
                    headerView.measure(0, 0);
                }
                listHeight += headerView.getMeasuredHeight();
            }
        }
        if (builder.i != null && !(builder.g == null || builder.g.length() == 0)) {
            listHeight += z4.e_2.i(builder.a, R.attr.xui_bottom_sheet_title_height, -1);
        }
        // Limit the sheet to half of the screen height
        if (listHeight > ((int) (((double) builder.a.getResources().getDisplayMetrics().heightPixels) * 0.5d))) {
            builder.f.getLayoutParams().height = (int) (((double) builder.a.getResources().getDisplayMetrics().heightPixels) * 0.5d);
            builder.b.m = new g5.b_2(builder);
        }
        builder.d = builder.new b_2(builder.h);
        builder.f.setAdapter(builder.d);
        builder.b.setContentView(view, new ViewGroup.LayoutParams(-1, -2));
        builder.b.show();
        return f6.m_2.a;
    }

    public AccountMenuCoroutine(AccountManageActivity accountManageActivity, LoginInfo loginInfo, AccountManageActivity accountManageActivity2, k6.d_2<? super AccountMenuCoroutine> continuation) {
        super(2, (k6.d_2) continuation);
        this.activity = accountManageActivity;
        this.account = loginInfo;
        this.hostActivity = accountManageActivity2;
    }

    @Override
    public final k6.d_2<f6.m_2> create(Object obj, k6.d_2<?> continuation) {
        return (k6.d_2<f6.m_2>) (k6.d_2) new AccountMenuCoroutine(this.activity, this.account, this.hostActivity, (k6.d_2) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        AccountMenuCoroutine accountMenuCoroutine = (AccountMenuCoroutine) (Object) create((k9.a0_2) obj, (k6.d_2) obj2);
        f6.m_2 unit = f6.m_2.a;
        accountMenuCoroutine.invokeSuspend(unit);
        return unit;
    }
}
