package app.attendance.handlers;

import android.content.Intent;

import com.zalsatro.attendance.AppUpgradeActivity;

import app.core.UpdateChecker;

/**
 * One class serves two callbacks. In b, payload is the update result and host is the
 * UpdateChecker. In a, both are RefreshListPage instances. Build it with the pair that matches the
 * callback, or the casts throw ClassCastException.
 */
public final class AppUpgradeHandler implements t4.e_2, h5.h_2.d_2 {
    public final Object host, payload;

    public AppUpgradeHandler(Object payload, Object host) {
        this.payload = payload;
        this.host = host;
    }

    @Override
    public final void b(h5.h_2 dialog, h5.b_2 it) {
        b1.e_2 result = (b1.e_2) this.payload;
        UpdateChecker checker = (UpdateChecker) this.host;
        y1.g.s(result, "$result");
        y1.g.s(checker, "this$0");
        y1.g.s(dialog, "dialog");
        String path = result.E("installPackagePath");
        y1.g.r(path, "path");
        // Relative package paths are resolved against the static file host
        if (!i9.m_2.u0(path, "http", false)) {
            path = androidx.fragment.app.a_2.c("https://attendance-api.example/cy/xy/common/static/", path);
        }
        Intent intent = new Intent(checker.activity, AppUpgradeActivity.class);
        intent.putExtra("downloadApkUrl", path);
        intent.putExtra("newApkVersionName", result.E("name"));
        checker.activity.startActivity(intent);
        // The dialog is dismissed only after the upgrade screen has been started.
        dialog.dismiss();
    }

    @Override
    public final void a(q4.e_2 it) {
        RefreshListPage page = (RefreshListPage) this.payload;
        RefreshListPage activity = (RefreshListPage) this.host;
        y1.g.s(page, "this$0");
        y1.g.s(activity, "$act");
        y1.g.s(it, "layout");
        // The counter is pre-incremented, so on page 1 a load-more requests page 2 and page then
        // holds 2.
        page.loadPage(++page.page, new LoadMoreResultHandler(it, page, activity));
    }
}
