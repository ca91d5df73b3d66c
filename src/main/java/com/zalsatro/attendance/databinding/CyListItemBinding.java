package com.zalsatro.attendance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.zalsatro.attendance.R;

/** View binding of R.layout.cy_list_item, written as the view-binding generator would write it. */
public final class CyListItemBinding {
    private final View rootView;
    public final TextView tvLeftText;
    public final TextView tvRightText;

    private CyListItemBinding(View rootView, TextView tvLeftText, TextView tvRightText) {
        this.rootView = rootView;
        this.tvLeftText = tvLeftText;
        this.tvRightText = tvRightText;
    }

    public View getRoot() {
        return rootView;
    }

    public static CyListItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.cy_list_item, parent);
        return bind(parent);
    }

    public static CyListItemBinding bind(View rootView) {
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
            return new CyListItemBinding((View) rootView, tvLeftText, tvRightText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
