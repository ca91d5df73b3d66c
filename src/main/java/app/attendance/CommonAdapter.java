/*
 * Shows a list of generic two-text rows for a RefreshListPage. Each JSONObject supplies _leftText
 * and, optionally, _rightText, and a click on a row hands that JSONObject back to the page through
 * ItemClickListener. The arrow icon's visibility depends on showArrow at bind time.
 */
package app.attendance;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zalsatro.attendance.R;

import java.util.ArrayList;

import app.attendance.handlers.RefreshListPage;
import com.alibaba.fastjson.JSONObject;
import intrinsics.KotlinIntrinsics;

public final class CommonAdapter extends RecyclerView.Adapter {
    public final RefreshListPage activity;
    public final ArrayList<JSONObject> items;
    /**
     * Starts true. Binding only ever sets the arrow visible, so when this is false the arrow keeps
     * whatever visibility the layout or an earlier binding gave it.
     */
    public boolean showArrow;

    public CommonAdapter(RefreshListPage act, ArrayList<JSONObject> items) {
        KotlinIntrinsics.checkNotNullParameter(act, "act");
        KotlinIntrinsics.checkNotNullParameter(items, "items");
        this.activity = act;
        this.items = items;
        this.showArrow = true;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        KotlinIntrinsics.checkNotNullParameter(parent, "parent");
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.cy_recycler_list_item_common, parent, false);
        KotlinIntrinsics.checkNotNullExpressionValue(itemView, "itemView");
        return new CommonViewHolder(itemView);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CommonViewHolder commonViewHolder = (CommonViewHolder) holder;
        JSONObject current = this.items.get(position);
        KotlinIntrinsics.checkNotNullExpressionValue(current, "items[position]");
        JSONObject item = current;
        commonViewHolder.leftTextView.setText(item.getString("_leftText"));
        String rightText = item.getString("_rightText");
        // A null _rightText hides the right text view, which a recycled row may still show.
        if (rightText != null) {
            commonViewHolder.rightTextView.setText(rightText);
            commonViewHolder.rightTextView.setVisibility(0);
        } else {
            commonViewHolder.rightTextView.setVisibility(8);
        }
        if (this.showArrow) {
            commonViewHolder.arrowView.setVisibility(0);
        }
        // A new listener is attached on every bind, replacing the one from the row's previous use,
        // so a recycled view always reports the record it now shows.
        commonViewHolder.itemLayout.setOnClickListener(new ItemClickListener(this, position, item));
    }
}
