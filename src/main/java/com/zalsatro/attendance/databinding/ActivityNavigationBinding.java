/*
 * Binds the navigation layout to a title bar, a FrameLayout host and a BottomNavigationView as
 * typed fields. inflate builds the tree and passes its root to bind. bind finds the three views in
 * that order and throws a NullPointerException naming the first missing ID. The root must be a
 * LinearLayout.
 */
package com.zalsatro.attendance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.zalsatro.attendance.R;

/** View binding of R.layout.activity_navigation, written as Android's generator would (no viewbinding library here). */
public final class ActivityNavigationBinding {
    private final LinearLayout rootView;
    public final TitleBar titleBar;
    /**
     * Typed as a plain FrameLayout, so this field gives the container view only; anything hosted
     * inside it is not reached through this binding.
     */
    public final FrameLayout navHostFragment;
    public final BottomNavigationView navView;

    private ActivityNavigationBinding(LinearLayout rootView, TitleBar titleBar, FrameLayout navHostFragment, BottomNavigationView navView) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.navHostFragment = navHostFragment;
        this.navView = navView;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityNavigationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityNavigationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates detached; attachToParent alone decides whether the root is then added to the
        // parent.
        View root = inflater.inflate(R.layout.activity_navigation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * All three views are required; the first absent ID is the one reported, starting with
     * titleBar.
     */
    public static ActivityNavigationBinding bind(View rootView) {
        TitleBar titleBar = rootView.findViewById(R.id.titleBar);
        if (titleBar == null) throw missing(rootView, R.id.titleBar);
        FrameLayout navHostFragment = rootView.findViewById(R.id.navHostFragment);
        if (navHostFragment == null) throw missing(rootView, R.id.navHostFragment);
        BottomNavigationView navView = rootView.findViewById(R.id.navView);
        if (navView == null) throw missing(rootView, R.id.navView);
        // The cast throws ClassCastException if the layout root is not a LinearLayout.
        return new ActivityNavigationBinding((LinearLayout) rootView, titleBar, navHostFragment, navView);
    }

    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
