/*
 * Pull-to-refresh listener for a RefreshListPage. It tells the adapter that every current row is
 * removed and passes CompleteRefreshCoroutine through an ErrorHandler. It then empties the item
 * list, resets page to 1 and reloads page 1 with a RefreshSuccessHandler.
 */
package app.attendance.handlers;

import androidx.lifecycle.LifecycleOwnerKt;

import errors.ErrorInfo;
import app.task.ErrorHandler;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public final class CyRefreshLayoutListener implements OnRefreshListener {
    public final RefreshListPage activity, owner;

    public CyRefreshLayoutListener(RefreshListPage owner, RefreshListPage activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public final void onRefresh(RefreshLayout it) {
        RefreshListPage owner = this.owner;
        RefreshListPage activity = this.activity;
        y1.g.s(owner, "this$0");
        y1.g.s(activity, "$act");
        y1.g.s(it, "layout");
        // The removal notice uses the size taken before clear() below; notifying after clearing
        // would pass a count of 0.
        owner.getCommonRecyclerAdapter().notifyItemRangeRemoved(0, owner.items.size());
        CompleteRefreshCoroutine completeRefresh = new CompleteRefreshCoroutine(owner, null);
        androidx.navigation.fragment.b_2.L(LifecycleOwnerKt.getLifecycleScope(owner), new ErrorInfo(-1, "默认错误"), new ErrorHandler(completeRefresh, null), 2);
        owner.items.clear();
        // With page reset to 1, the next load-more, which pre-increments the counter, requests
        // page 2.
        owner.page = 1;
        owner.loadPage(1, new RefreshSuccessHandler(it, owner, activity));
    }
}
