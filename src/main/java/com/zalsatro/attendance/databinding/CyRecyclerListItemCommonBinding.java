package com.zalsatro.attendance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.zalsatro.attendance.R;

/** View binding of R.layout.cy_recycler_list_item_common, written as the view-binding generator would write it. */
public final class CyRecyclerListItemCommonBinding {
    private final LinearLayout rootView;
    public final LinearLayout item;
    public final TextView tvLeftText;
    public final TextView tvRightText;
    public final ImageView arrowRight;

    private CyRecyclerListItemCommonBinding(LinearLayout rootView, LinearLayout item, TextView tvLeftText, TextView tvRightText, ImageView arrowRight) {
        this.rootView = rootView;
        this.item = item;
        this.tvLeftText = tvLeftText;
        this.tvRightText = tvRightText;
        this.arrowRight = arrowRight;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static CyRecyclerListItemCommonBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CyRecyclerListItemCommonBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.cy_recycler_list_item_common, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CyRecyclerListItemCommonBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.tvLeftText;
            TextView tvLeftText = ViewBindings.findChildViewById(rootView, id);
            if (tvLeftText == null) {
                break missingId;
            }
            id = R.id.tvRightText;
            TextView tvRightText = ViewBindings.findChildViewById(rootView, id);
            if (tvRightText == null) {
                break missingId;
            }
            id = R.id.arrowRight;
            ImageView arrowRight = ViewBindings.findChildViewById(rootView, id);
            if (arrowRight == null) {
                break missingId;
            }
            return new CyRecyclerListItemCommonBinding((LinearLayout) rootView, (LinearLayout) rootView, tvLeftText, tvRightText, arrowRight);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
