/*
 * Binds the init layout to typed references to its title bar, a loading ProgressBar and a tip
 * TextView. inflate builds the view tree and passes its root to bind. bind looks the three views
 * up in that order and throws a NullPointerException naming the first missing ID. A returned
 * binding therefore has all three fields non-null.
 */
package com.zalsatro.attendance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.zalsatro.attendance.R;

/** View binding of R.layout.activity_init, written as Android's generator would (no viewbinding library here). */
public final class ActivityInitBinding {
    private final LinearLayout rootView;
    public final TitleBar titleBar;
    public final ProgressBar pbLoading;
    public final TextView tvTip;

    private ActivityInitBinding(LinearLayout rootView, TitleBar titleBar, ProgressBar pbLoading, TextView tvTip) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.pbLoading = pbLoading;
        this.tvTip = tvTip;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityInitBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityInitBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflated detached; the flag below decides whether the root is then added to the
        // parent, which must be non-null when the flag is true.
        View root = inflater.inflate(R.layout.activity_init, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookup order fixes which ID the error reports: titleBar, then pbLoading, then tvTip.
     */
    public static ActivityInitBinding bind(View rootView) {
        TitleBar titleBar = rootView.findViewById(R.id.titleBar);
        if (titleBar == null) throw missing(rootView, R.id.titleBar);
        ProgressBar pbLoading = rootView.findViewById(R.id.pbLoading);
        if (pbLoading == null) throw missing(rootView, R.id.pbLoading);
        TextView tvTip = rootView.findViewById(R.id.tvTip);
        if (tvTip == null) throw missing(rootView, R.id.tvTip);
        // Casting the root requires the layout's top element to be a LinearLayout.
        return new ActivityInitBinding((LinearLayout) rootView, titleBar, pbLoading, tvTip);
    }

    /**
     * Returns rather than throws the exception, so each check above can end with "throw
     * missing(...)".
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
