/*
 * One class serves two callbacks, and each reads the same two Object fields differently. As a
 * dialog button callback, payload is a JSON update result and host is an UpdateChecker: it builds
 * the download URL, starts AppUpgradeActivity with the URL and version name, then dismisses the
 * dialog. As a load-more listener, payload is the RefreshListPage being paged and host is the
 * activity handed on to LoadMoreResultHandler.
 */
package app.attendance.handlers;

import android.content.Intent;

import com.zalsatro.attendance.AppUpgradeActivity;

import app.core.UpdateChecker;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;
import com.xuexiang.xui.widget.dialog.materialdialog.DialogAction;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.alibaba.fastjson.JSONObject;
import kotlin.text.StringsKt;

public final class AppUpgradeHandler implements OnLoadMoreListener, MaterialDialog.SingleButtonCallback {
    public final Object host, payload;

    public AppUpgradeHandler(Object payload, Object host) {
        this.payload = payload;
        this.host = host;
    }

    @Override
    public final void onClick(MaterialDialog dialog, DialogAction it) {
        JSONObject result = (JSONObject) this.payload;
        UpdateChecker checker = (UpdateChecker) this.host;
        y1.g.s(result, "$result");
        y1.g.s(checker, "this$0");
        y1.g.s(dialog, "dialog");
        String path = result.getString("installPackagePath");
        y1.g.r(path, "path");
        // Relative package paths are resolved against the static file host
        if (!StringsKt.startsWith(path, "http", false)) {
            path = "https://attendance-api.example/cy/xy/common/static/" + path;
        }
        Intent intent = new Intent(checker.activity, AppUpgradeActivity.class);
        intent.putExtra("downloadApkUrl", path);
        intent.putExtra("newApkVersionName", result.getString("name"));
        checker.activity.startActivity(intent);
        dialog.dismiss();
    }

    @Override
    public final void onLoadMore(RefreshLayout it) {
        RefreshListPage page = (RefreshListPage) this.payload;
        RefreshListPage activity = (RefreshListPage) this.host;
        y1.g.s(page, "this$0");
        y1.g.s(activity, "$act");
        y1.g.s(it, "layout");
        // The pre-increment stores the next page number before loading it. For example, page 1
        // becomes 2 and page 2 is requested, so the counter has already advanced when the load
        // starts.
        page.loadPage(++page.page, new LoadMoreResultHandler(it, page, activity));
    }
}
