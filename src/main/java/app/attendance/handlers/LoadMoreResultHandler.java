/*
 * Callback for a load-more request on a RefreshListPage. It appends the returned page's records to
 * the page's items, asks the UI thread to refresh the list and ends the load-more animation. It
 * marks that there is no more data once the last page is reached.
 */
package app.attendance.handlers;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import paging.PageResult;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public final class LoadMoreResultHandler extends Lambda implements Function1 {

    // 成员变量
    public final RefreshLayout refreshLayout;
    public final RefreshListPage page;
    public final RefreshListPage activity;


    public LoadMoreResultHandler(RefreshLayout refreshLayout, RefreshListPage page, RefreshListPage activity) {
        super(1);
        this.refreshLayout = refreshLayout;
        this.page = page;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object pageResult) {
        PageResult result_ = (PageResult) pageResult;
        // A null result closes the footer without touching items or setting the no-more-data flag.
        if (result_ == null) {
            this.refreshLayout.finishLoadMore();
        } else {
            if (!result_.records.isEmpty()) {
                this.page.items.addAll(result_.records);
                Activity activity_ = this.activity;
                RefreshListPage listPage = this.page;
                activity_.runOnUiThread(new ViewActionRunnable(listPage, 1));
            }
            // 100 is the delay in milliseconds and the third argument flags no more data.
            // currentPage 3 of totalPages 3 gives true and turns further load-more off; 2 of 3
            // gives false.
            this.refreshLayout.finishLoadMore(100, true, result_.currentPage == result_.totalPages);
        }
        return Unit.INSTANCE;
    }
}
