/*
 * Binds the permission-management layout to its title bar and a LinearLayout, layoutPermissions,
 * as typed fields. inflate builds the tree and hands the root to bind, which finds both views by
 * ID in that order. bind throws a NullPointerException naming the first missing ID, and it casts
 * the root to LinearLayout.
 */
package com.zalsatro.attendance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.zalsatro.attendance.R;

/** View binding of R.layout.activity_permission_manage, written as Android's generator would (no viewbinding library here). */
public final class ActivityPermissionManageBinding {
    private final LinearLayout rootView;
    public final TitleBar titleBar;
    /**
     * Only the container is bound; its children are not reachable through this binding.
     */
    public final LinearLayout layoutPermissions;

    private ActivityPermissionManageBinding(LinearLayout rootView, TitleBar titleBar, LinearLayout layoutPermissions) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.layoutPermissions = layoutPermissions;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityPermissionManageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityPermissionManageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the layout root is returned; a true attachToParent needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.activity_permission_manage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * titleBar is checked first, so it is the ID reported when both views are absent.
     */
    public static ActivityPermissionManageBinding bind(View rootView) {
        TitleBar titleBar = rootView.findViewById(R.id.titleBar);
        if (titleBar == null) throw missing(rootView, R.id.titleBar);
        LinearLayout layoutPermissions = rootView.findViewById(R.id.layoutPermissions);
        if (layoutPermissions == null) throw missing(rootView, R.id.layoutPermissions);
        return new ActivityPermissionManageBinding((LinearLayout) rootView, titleBar, layoutPermissions);
    }

    /**
     * getResourceName gives the readable name of the failed ID for the message.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
