/*
 * Click handler made by CommonAdapter for one bound row. It keeps the adapter, the row position
 * and the row's JSONObject, and onClick passes that JSONObject to the adapter's RefreshListPage
 * through onItemBound.
 */
package app.attendance;

import android.view.View;

import com.alibaba.fastjson.JSONObject;
import intrinsics.KotlinIntrinsics;

public final class ItemClickListener implements View.OnClickListener {
    public final CommonAdapter adapter;
    public final int position;
    public final JSONObject item;

    public ItemClickListener(CommonAdapter adapter, int position, JSONObject item) {
        this.adapter = adapter;
        this.position = position;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        CommonAdapter adapter = this.adapter;
        JSONObject item = this.item;
        KotlinIntrinsics.checkNotNullParameter(adapter, "this$0");
        KotlinIntrinsics.checkNotNullParameter(item, "$item");
        adapter.activity.onItemBound(item);
    }
}
