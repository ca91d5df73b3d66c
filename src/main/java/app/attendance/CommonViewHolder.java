/*
 * Holds the views of a generic list row (the clickable item LinearLayout, the left and right
 * texts, and the arrow image), found once by id when CommonAdapter creates the holder.
 */
package app.attendance;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalsatro.attendance.R;

import intrinsics.KotlinIntrinsics;

public final class CommonViewHolder extends RecyclerView.ViewHolder {
    public final ImageView arrowView;
    public final LinearLayout itemLayout;
    public final TextView leftTextView;
    public final TextView rightTextView;

    /**
     * The layout must provide item as a LinearLayout, tvLeftText and tvRightText as TextViews, and
     * arrowRight as an ImageView, or the casts throw ClassCastException; binding then reuses these
     * references for each row shown.
     */
    public CommonViewHolder(View view) {
        super(view);
        View foundItem = view.findViewById(R.id.item);
        KotlinIntrinsics.checkNotNullExpressionValue(foundItem, "itemView.findViewById(R.id.item)");
        this.itemLayout = (LinearLayout) foundItem;
        View foundLeftText = view.findViewById(R.id.tvLeftText);
        KotlinIntrinsics.checkNotNullExpressionValue(foundLeftText, "itemView.findViewById(R.id.tvLeftText)");
        this.leftTextView = (TextView) foundLeftText;
        View foundRightText = view.findViewById(R.id.tvRightText);
        KotlinIntrinsics.checkNotNullExpressionValue(foundRightText, "itemView.findViewById(R.id.tvRightText)");
        this.rightTextView = (TextView) foundRightText;
        View foundArrow = view.findViewById(R.id.arrowRight);
        KotlinIntrinsics.checkNotNullExpressionValue(foundArrow, "itemView.findViewById(R.id.arrowRight)");
        this.arrowView = (ImageView) foundArrow;
    }
}
