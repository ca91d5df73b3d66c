/*
 * Binds the account cancellation layout: a title bar, a multi-line reason field and a submit
 * button. inflate always inflates detached, adds the root to the parent only when asked, and hands
 * it to bind. bind resolves each id in turn and throws a NullPointerException naming the first one
 * absent, so no half-built binding is ever returned.
 */
package com.zalsatro.attendance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.edittext.MultiLineEditText;
import com.zalsatro.attendance.R;

/** View binding of R.layout.activity_account_cancellation, written as Android's generator would (no viewbinding library here). */
public final class ActivityAccountCancellationBinding {
    private final LinearLayout rootView;
    public final TitleBar titleBar;
    public final MultiLineEditText etReason;
    public final Button btnSubmit;

    private ActivityAccountCancellationBinding(LinearLayout rootView, TitleBar titleBar, MultiLineEditText etReason, Button btnSubmit) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.etReason = etReason;
        this.btnSubmit = btnSubmit;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityAccountCancellationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityAccountCancellationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attachToParent is true, so the result is the layout root
        // that bind needs.
        View root = inflater.inflate(R.layout.activity_account_cancellation, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent throws here.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityAccountCancellationBinding bind(View rootView) {
        TitleBar titleBar = rootView.findViewById(R.id.titleBar);
        if (titleBar == null) throw missing(rootView, R.id.titleBar);
        MultiLineEditText etReason = rootView.findViewById(R.id.etReason);
        if (etReason == null) throw missing(rootView, R.id.etReason);
        Button btnSubmit = rootView.findViewById(R.id.btnSubmit);
        if (btnSubmit == null) throw missing(rootView, R.id.btnSubmit);
        // The root must be a LinearLayout or this cast throws ClassCastException.
        return new ActivityAccountCancellationBinding((LinearLayout) rootView, titleBar, etReason, btnSubmit);
    }

    private static NullPointerException missing(View rootView, int id) {
        // The resource name replaces the bare int id in the message.
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
