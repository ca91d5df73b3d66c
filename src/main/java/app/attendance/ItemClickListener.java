package app.attendance;

import android.view.View;

import b1.JsonObjectNode;
import y1.KotlinIntrinsics;

/**
 * Passes a row click to the adapter's page. It sends the item captured at bind time and does not
 * read the list again.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final CommonAdapter adapter;
    public final int position;
    public final JsonObjectNode item;

    public ItemClickListener(CommonAdapter adapter, int position, JsonObjectNode item) {
        this.adapter = adapter;
        this.position = position;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        CommonAdapter adapter = this.adapter;
        JsonObjectNode item = this.item;
        KotlinIntrinsics.checkNotNullParameter(adapter, "this$0");
        KotlinIntrinsics.checkNotNullParameter(item, "$item");
        adapter.activity.onItemBound(item);
    }
}
