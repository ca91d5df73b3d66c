/*
 * Binds the project layout to its title bar and one TextView, sectionNameView, as typed fields.
 * inflate builds the tree and passes its root to bind. bind finds both views in order and throws a
 * NullPointerException naming the first missing ID. The root must be a LinearLayout.
 */
package com.zalsatro.attendance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.zalsatro.attendance.R;

/** View binding of R.layout.activity_project, written as Android's generator would (no viewbinding library here). */
public final class ActivityProjectBinding {
    private final LinearLayout rootView;
    public final TitleBar titleBar;
    /**
     * Bound as a TextView, so the layout element with this ID must be a TextView or a subclass.
     */
    public final TextView sectionNameView;

    private ActivityProjectBinding(LinearLayout rootView, TitleBar titleBar, TextView sectionNameView) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.sectionNameView = sectionNameView;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityProjectBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityProjectBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates detached; the branch below attaches the root only on request.
        View root = inflater.inflate(R.layout.activity_project, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Two required lookups in order: titleBar, then sectionNameView.
     */
    public static ActivityProjectBinding bind(View rootView) {
        TitleBar titleBar = rootView.findViewById(R.id.titleBar);
        if (titleBar == null) throw missing(rootView, R.id.titleBar);
        TextView sectionNameView = rootView.findViewById(R.id.sectionNameView);
        if (sectionNameView == null) throw missing(rootView, R.id.sectionNameView);
        // The cast requires a LinearLayout at the layout's top.
        return new ActivityProjectBinding((LinearLayout) rootView, titleBar, sectionNameView);
    }

    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
