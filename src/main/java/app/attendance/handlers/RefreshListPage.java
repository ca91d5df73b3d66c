/*
 * Abstract base activity for paged lists built on a refresh layout, a stateful layout and a
 * recycler view. Each view is looked up lazily by id on first access, and the loaded rows are kept
 * in items. Subclasses supply loadPage, which fetches one page and reports a PageResult to a
 * callback, and may override onItemBound. Handlers such as RefreshSuccessHandler and
 * LoadMoreResultHandler append to items and finish the refresh layout. commonRecyclerAdapter must
 * be assigned before getCommonRecyclerAdapter is called.
 */
package app.attendance.handlers;

import androidx.recyclerview.widget.RecyclerView;

import com.xuexiang.xui.widget.statelayout.StatefulLayout;

import java.util.ArrayList;

import app.attendance.CommonAdapter;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import intrinsics.KotlinIntrinsics;
import com.alibaba.fastjson.JSONObject;
import kotlin.jvm.internal.Lambda;
import paging.PageResult;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public abstract class RefreshListPage extends BaseActivity {
    public CommonAdapter commonRecyclerAdapter;
    /**
     * Current page number; nothing in this class changes it, so subclasses keep its meaning.
     */
    public int page;
    /**
     * Holds every loaded row; the handlers add records here before asking the UI to update.
     */
    public final ArrayList<JSONObject> items = new ArrayList<>();
    /**
     * Lazy so that findViewById runs only on first access. A read before the layout is set throws
     * in the getter's null check.
     */
    private final Lazy refreshLayout;
    private final Lazy statefulLayout;
    private final Lazy recyclerView;

    public RefreshListPage() {
        final class RefreshLayoutProvider extends Lambda implements Function0 {
            public RefreshLayoutProvider() {
                super(0);
            }

            @Override
            public final Object invoke() {
                // The lookup runs on the first getValue only, and the lazy caches the view for
                // later reads.
                return (RefreshLayout) RefreshListPage.this.findViewById(com.zalsatro.attendance.R.id.refreshLayout);
            }
        }
        RefreshLayoutProvider refreshLayoutProvider = new RefreshLayoutProvider();
        refreshLayout = LazyKt.lazy(refreshLayoutProvider);
        final class StatefulLayoutProvider extends Lambda implements Function0 {
            public StatefulLayoutProvider() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return (StatefulLayout) RefreshListPage.this.findViewById(com.zalsatro.attendance.R.id.statefulLayout);
            }
        }
        StatefulLayoutProvider statefulLayoutProvider = new StatefulLayoutProvider();
        statefulLayout = LazyKt.lazy(statefulLayoutProvider);
        final class RecyclerViewProvider extends Lambda implements Function0 {
            public RecyclerViewProvider() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return (RecyclerView) RefreshListPage.this.findViewById(com.zalsatro.attendance.R.id.recyclerView);
            }
        }
        RecyclerViewProvider recyclerViewProvider = new RecyclerViewProvider();
        recyclerView = LazyKt.lazy(recyclerViewProvider);
    }

    /**
     * Static so that callers outside the class, such as ShowStateLoadingCoroutine, can reach the
     * private lazy field.
     */
    public static final StatefulLayout getStatefulLayout(RefreshListPage page) {
        Object obj = page.statefulLayout.getValue();
        KotlinIntrinsics.checkNotNullExpressionValue(obj, "<get-statefulLayout>(...)");
        return (StatefulLayout) obj;
    }

    /**
     * Loads page number i and reports the result to lVar. The handlers in this package handle a
     * null PageResult by only finishing the refresh or load-more.
     */
    public abstract void loadPage(int i, Function1<? super PageResult, Unit> lVar);

    /**
     * Empty by default, so a subclass overrides it only when it needs work per bound item.
     */
    public void onItemBound(JSONObject t) {
    }

    public final CommonAdapter getCommonRecyclerAdapter() {
        CommonAdapter adapter = this.commonRecyclerAdapter;
        // An unset adapter is reported through throwUninitializedPropertyAccessException followed
        // by throw null, so no null adapter is ever returned.
        if (adapter == null) {
            KotlinIntrinsics.throwUninitializedPropertyAccessException("commonRecyclerAdapter");
            throw null;
        }
        return adapter;
    }

    public final RecyclerView getRecyclerView() {
        Object value = this.recyclerView.getValue();
        KotlinIntrinsics.checkNotNullExpressionValue(value, "<get-recyclerView>(...)");
        return (RecyclerView) value;
    }

    public final RefreshLayout getRefreshLayout() {
        Object value = this.refreshLayout.getValue();
        KotlinIntrinsics.checkNotNullExpressionValue(value, "<get-refreshLayout>(...)");
        return (RefreshLayout) value;
    }


}
