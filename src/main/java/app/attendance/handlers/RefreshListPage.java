package app.attendance.handlers;

import androidx.recyclerview.widget.RecyclerView;

import com.xuexiang.xui.widget.statelayout.StatefulLayout;

import java.util.ArrayList;

import app.attendance.CommonAdapter;
import core.LazyValue;
import core.UnitResult;
import functions.Func0;
import functions.Func1;
import intrinsics.KotlinIntrinsics;
import json.JsonObjectNode;
import jvmsupport.ArityLambda;
import paging.PageResult;
import refresh.RefreshLayout;

/**
 * Base activity for paged lists with refresh, a stateful layout and a RecyclerView. Subclasses
 * provide loadPage.
 */
public abstract class RefreshListPage extends BaseActivity {
    public CommonAdapter commonRecyclerAdapter;
    public int page;
    /**
     * Rows from all loaded pages; the refresh and load-more handlers append to it.
     */
    public final ArrayList<JsonObjectNode> items = new ArrayList<>();
    public final LazyValue refreshLayout;
    public final LazyValue statefulLayout;
    public final LazyValue recyclerView;

    /**
     * The views are looked up only on first access. During the constructor the activity has no
     * content view yet.
     */
    public RefreshListPage() {
        final class RefreshLayoutProvider extends ArityLambda implements Func0 {
            public RefreshLayoutProvider() {
                super(0);
            }

            @Override
            public final Object invoke() {
                // Before the content view is set this lookup gives null, and the getter below
                // throws.
                return (RefreshLayout) RefreshListPage.this.findViewById(com.zalsatro.attendance.R.id.refreshLayout);
            }
        }
        RefreshLayoutProvider refreshLayoutProvider = new RefreshLayoutProvider();
        refreshLayout = new LazyValue<>(refreshLayoutProvider);
        final class StatefulLayoutProvider extends ArityLambda implements Func0 {
            public StatefulLayoutProvider() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return (StatefulLayout) RefreshListPage.this.findViewById(com.zalsatro.attendance.R.id.statefulLayout);
            }
        }
        StatefulLayoutProvider statefulLayoutProvider = new StatefulLayoutProvider();
        statefulLayout = new LazyValue<>(statefulLayoutProvider);
        final class RecyclerViewProvider extends ArityLambda implements Func0 {
            public RecyclerViewProvider() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return (RecyclerView) RefreshListPage.this.findViewById(com.zalsatro.attendance.R.id.recyclerView);
            }
        }
        RecyclerViewProvider recyclerViewProvider = new RecyclerViewProvider();
        recyclerView = new LazyValue<>(recyclerViewProvider);
    }

    /**
     * Static so that handlers in this package can reach the layout of a given page.
     */
    public static final StatefulLayout getStatefulLayout(RefreshListPage page) {
        Object obj = page.statefulLayout.getValue();
        KotlinIntrinsics.checkNotNullExpressionValue(obj, "<get-statefulLayout>(...)");
        return (StatefulLayout) obj;
    }

    /**
     * Loads page i and passes the result to lVar. The handlers treat a null result as a failed
     * load.
     */
    public abstract void loadPage(int i, Func1<? super PageResult, UnitResult> lVar);

    /**
     * Hook for subclasses; the default does nothing.
     */
    public void onItemBound(JsonObjectNode t) {
    }

    public final CommonAdapter getCommonRecyclerAdapter() {
        CommonAdapter adapter = this.commonRecyclerAdapter;
        if (adapter == null) {
            // Reading the adapter before it is assigned throws instead of returning null.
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
