package com.zalsatro.attendance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import com.zalsatro.attendance.R;

/** View binding of R.layout.cy_list_menu, written as the view-binding generator would write it. */
public final class CyListMenuBinding {
    private final View rootView;
    public final ImageView ivIcon;
    public final TextView tvText;
    public final ImageView ivArrowRight;

    private CyListMenuBinding(View rootView, ImageView ivIcon, TextView tvText, ImageView ivArrowRight) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.tvText = tvText;
        this.ivArrowRight = ivArrowRight;
    }

    public View getRoot() {
        return rootView;
    }

    public static CyListMenuBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.cy_list_menu, parent);
        return bind(parent);
    }

    public static CyListMenuBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.iv_icon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }
            id = R.id.tv_text;
            TextView tvText = ViewBindings.findChildViewById(rootView, id);
            if (tvText == null) {
                break missingId;
            }
            id = R.id.iv_arrow_right;
            ImageView ivArrowRight = ViewBindings.findChildViewById(rootView, id);
            if (ivArrowRight == null) {
                break missingId;
            }
            return new CyListMenuBinding((View) rootView, ivIcon, tvText, ivArrowRight);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
