/*
 * Binds the customer-service layout to a title bar and a LinearLayout, layoutContacts, as typed
 * fields. inflate builds the tree and passes the root to bind, which finds both views by ID. bind
 * throws a NullPointerException naming the first ID that is absent, and it casts the root to
 * LinearLayout.
 */
package com.zalsatro.attendance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.zalsatro.attendance.R;

/** View binding of R.layout.activity_customer_service, written as Android's generator would (no viewbinding library here). */
public final class ActivityCustomerServiceBinding {
    private final LinearLayout rootView;
    public final TitleBar titleBar;
    /**
     * Only the container is bound; whatever it holds is not reached through this binding.
     */
    public final LinearLayout layoutContacts;

    private ActivityCustomerServiceBinding(LinearLayout rootView, TitleBar titleBar, LinearLayout layoutContacts) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.layoutContacts = layoutContacts;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityCustomerServiceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityCustomerServiceBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates detached, so the result is the layout root; a parent, if given, supplies layout
        // parameters only.
        View root = inflater.inflate(R.layout.activity_customer_service, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * titleBar is checked before layoutContacts, so when both are missing the message names
     * titleBar.
     */
    public static ActivityCustomerServiceBinding bind(View rootView) {
        TitleBar titleBar = rootView.findViewById(R.id.titleBar);
        if (titleBar == null) throw missing(rootView, R.id.titleBar);
        LinearLayout layoutContacts = rootView.findViewById(R.id.layoutContacts);
        if (layoutContacts == null) throw missing(rootView, R.id.layoutContacts);
        // The cast requires the layout's outermost element to be a LinearLayout.
        return new ActivityCustomerServiceBinding((LinearLayout) rootView, titleBar, layoutContacts);
    }

    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
