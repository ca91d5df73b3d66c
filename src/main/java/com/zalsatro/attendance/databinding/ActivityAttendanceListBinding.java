/*
 * Turns the attendance-list layout into one object holding typed references to its title bar,
 * state layout, refresh layout and recycler view. inflate builds the view tree from the layout
 * resource, optionally adds it to a parent, and hands the root to bind. bind looks each view up by
 * ID in a fixed order and stops at the first one it cannot find, throwing a NullPointerException
 * that names that ID. A binding is therefore never returned with a null field.
 */
package com.zalsatro.attendance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.statelayout.StatefulLayout;
import com.zalsatro.attendance.R;

/** View binding of R.layout.activity_attendance_list, written as Android's generator would (no viewbinding library here). */
public final class ActivityAttendanceListBinding {
    /**
     * Kept private and exposed through getRoot; bind casts to LinearLayout, so the layout's
     * outermost element must be one or the cast throws ClassCastException.
     */
    private final LinearLayout rootView;
    public final TitleBar titleBar;
    public final StatefulLayout stateLayout;
    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;

    private ActivityAttendanceListBinding(LinearLayout rootView, TitleBar titleBar, StatefulLayout stateLayout, SmartRefreshLayout refreshLayout, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.stateLayout = stateLayout;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityAttendanceListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityAttendanceListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false so the returned View is the layout's own root, not the
        // parent; the parent still supplies the root's layout parameters.
        View root = inflater.inflate(R.layout.activity_attendance_list, parent, false);
        // A true flag needs a non-null parent, or addView throws. The one-argument inflate passes
        // null with false, so it never reaches this branch.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityAttendanceListBinding bind(View rootView) {
        // findViewById searches rootView and all its descendants, so the ID may sit at any depth
        // of the tree.
        TitleBar titleBar = rootView.findViewById(R.id.titleBar);
        if (titleBar == null) throw missing(rootView, R.id.titleBar);
        StatefulLayout stateLayout = rootView.findViewById(R.id.stateLayout);
        if (stateLayout == null) throw missing(rootView, R.id.stateLayout);
        SmartRefreshLayout refreshLayout = rootView.findViewById(R.id.refreshLayout);
        if (refreshLayout == null) throw missing(rootView, R.id.refreshLayout);
        RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
        if (recyclerView == null) throw missing(rootView, R.id.recyclerView);
        return new ActivityAttendanceListBinding((LinearLayout) rootView, titleBar, stateLayout, refreshLayout, recyclerView);
    }

    /**
     * Builds the exception rather than throwing it, so callers write "throw missing(...)" and the
     * compiler sees that the branch ends. getResourceName turns the integer ID into a readable
     * name such as package:id/titleBar.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
