/*
 * Binds the about layout to typed fields. inflate builds the view tree and passes it to bind,
 * which looks up the title bar and four menu rows by id. bind throws a NullPointerException naming
 * the first id it cannot find, so a layout that lacks a view fails at startup rather than on first
 * use. Fields are final and set once in the constructor; getRoot returns the LinearLayout to hand
 * to setContentView.
 */
package com.zalsatro.attendance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.zalsatro.attendance.R;
import com.zalsatro.attendance.view.ListMenuView;

/** View binding of R.layout.activity_about, written as Android's generator would (no viewbinding library here). */
public final class ActivityAboutBinding {
    private final LinearLayout rootView;
    public final TitleBar titleBar;
    public final ListMenuView lmvProtocol;
    public final ListMenuView lmvPolicy;
    public final ListMenuView lmvVersion;
    public final ListMenuView lmvCustomerService;

    private ActivityAboutBinding(LinearLayout rootView, TitleBar titleBar, ListMenuView lmvProtocol, ListMenuView lmvPolicy, ListMenuView lmvVersion, ListMenuView lmvCustomerService) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.lmvProtocol = lmvProtocol;
        this.lmvPolicy = lmvPolicy;
        this.lmvVersion = lmvVersion;
        this.lmvCustomerService = lmvCustomerService;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityAboutBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's layout params are not resolved against any container, and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    public static ActivityAboutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes the call return the layout's own root, not the
        // parent, so bind gets the right view; when asked, it is added to the parent by hand, and
        // parent must then be non-null.
        View root = inflater.inflate(R.layout.activity_about, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityAboutBinding bind(View rootView) {
        TitleBar titleBar = rootView.findViewById(R.id.titleBar);
        // Checks run in field order and stop at the first missing id, so only that one is
        // reported.
        if (titleBar == null) throw missing(rootView, R.id.titleBar);
        ListMenuView lmvProtocol = rootView.findViewById(R.id.lmvProtocol);
        if (lmvProtocol == null) throw missing(rootView, R.id.lmvProtocol);
        ListMenuView lmvPolicy = rootView.findViewById(R.id.lmvPolicy);
        if (lmvPolicy == null) throw missing(rootView, R.id.lmvPolicy);
        ListMenuView lmvVersion = rootView.findViewById(R.id.lmvVersion);
        if (lmvVersion == null) throw missing(rootView, R.id.lmvVersion);
        ListMenuView lmvCustomerService = rootView.findViewById(R.id.lmvCustomerService);
        if (lmvCustomerService == null) throw missing(rootView, R.id.lmvCustomerService);
        // The cast requires the layout's root element to be a LinearLayout; any other root type
        // throws ClassCastException here.
        return new ActivityAboutBinding((LinearLayout) rootView, titleBar, lmvProtocol, lmvPolicy, lmvVersion, lmvCustomerService);
    }

    private static NullPointerException missing(View rootView, int id) {
        // getResourceName turns the numeric id into its full resource name, so the message names
        // the view instead of showing a raw int.
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
