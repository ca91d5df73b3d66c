package app.attendance;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zalsatro.attendance.R;

import java.util.ArrayList;

import app.attendance.handlers.RefreshListPage;
import b1.JsonObjectNode;
import y1.KotlinIntrinsics;

public final class CommonAdapter extends RecyclerView.e_2 {
    public final RefreshListPage activity;
    public final ArrayList<JsonObjectNode> items;
    /**
     * Starts as true and is read only while rows bind, so it must be set before binding to take
     * effect.
     */
    public boolean showArrow;

    public CommonAdapter(RefreshListPage act, ArrayList<JsonObjectNode> items) {
        KotlinIntrinsics.checkNotNullParameter(act, "act");
        KotlinIntrinsics.checkNotNullParameter(items, "items");
        this.activity = act;
        this.items = items;
        this.showArrow = true;
    }

    @Override
    public final int a() {
        return this.items.size();
    }

    @Override
    public final RecyclerView.a0_2 f(ViewGroup parent) {
        KotlinIntrinsics.checkNotNullParameter(parent, "parent");
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.cy_recycler_list_item_common, parent, false);
        KotlinIntrinsics.checkNotNullExpressionValue(itemView, "itemView");
        return new CommonViewHolder(itemView);
    }

    @Override
    public final void e(RecyclerView.a0_2 holder, int position) {
        CommonViewHolder commonViewHolder = (CommonViewHolder) holder;
        JsonObjectNode current = this.items.get(position);
        KotlinIntrinsics.checkNotNullExpressionValue(current, "items[position]");
        JsonObjectNode item = current;
        // Items carry their display text under _leftText and an optional _rightText.
        commonViewHolder.leftTextView.setText(item.getString("_leftText"));
        String rightText = item.getString("_rightText");
        // A null _rightText leaves the right text view as it was.
        if (rightText != null) {
            commonViewHolder.rightTextView.setText(rightText);
            commonViewHolder.rightTextView.setVisibility(0);
        }
        if (this.showArrow) {
            commonViewHolder.arrowView.setVisibility(0);
        }
        // A new listener is attached on every bind, so a recycled row reports the item it
        // currently shows.
        commonViewHolder.itemLayout.setOnClickListener(new ItemClickListener(this, position, item));
    }
}
