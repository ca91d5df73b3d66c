/*
 * Binds the account management layout: a title bar, a LinearLayout that holds the account list,
 * and buttons to log in with another account, log out and cancel the account. inflate inflates the
 * layout detached, optionally adds it to a parent, then calls bind. bind finds each view by id in
 * field order and throws a NullPointerException naming the first id that is absent. All fields are
 * final; getRoot returns the root LinearLayout.
 */
package com.zalsatro.attendance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.zalsatro.attendance.R;

/** View binding of R.layout.activity_account_manage, written as Android's generator would (no viewbinding library here). */
public final class ActivityAccountManageBinding {
    private final LinearLayout rootView;
    public final TitleBar titleBar;
    /**
     * A container only; its rows are whatever the using screen adds to it.
     */
    public final LinearLayout layoutAccountList;
    public final Button btnLoginOther;
    public final Button btnLogout;
    public final Button btnCancellation;

    private ActivityAccountManageBinding(LinearLayout rootView, TitleBar titleBar, LinearLayout layoutAccountList, Button btnLoginOther, Button btnLogout, Button btnCancellation) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.layoutAccountList = layoutAccountList;
        this.btnLoginOther = btnLoginOther;
        this.btnLogout = btnLogout;
        this.btnCancellation = btnCancellation;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityAccountManageBinding inflate(LayoutInflater inflater) {
        // The null parent means layout params are not resolved against a container.
        return inflate(inflater, null, false);
    }

    public static ActivityAccountManageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating detached and adding afterwards keeps the return value the layout's own root
        // rather than the parent.
        View root = inflater.inflate(R.layout.activity_account_manage, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or this throws.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityAccountManageBinding bind(View rootView) {
        TitleBar titleBar = rootView.findViewById(R.id.titleBar);
        // The first failed lookup throws, so later ids are not checked.
        if (titleBar == null) throw missing(rootView, R.id.titleBar);
        LinearLayout layoutAccountList = rootView.findViewById(R.id.layoutAccountList);
        if (layoutAccountList == null) throw missing(rootView, R.id.layoutAccountList);
        Button btnLoginOther = rootView.findViewById(R.id.btnLoginOther);
        if (btnLoginOther == null) throw missing(rootView, R.id.btnLoginOther);
        Button btnLogout = rootView.findViewById(R.id.btnLogout);
        if (btnLogout == null) throw missing(rootView, R.id.btnLogout);
        Button btnCancellation = rootView.findViewById(R.id.btnCancellation);
        if (btnCancellation == null) throw missing(rootView, R.id.btnCancellation);
        // Throws ClassCastException if the layout's root is not a LinearLayout.
        return new ActivityAccountManageBinding((LinearLayout) rootView, titleBar, layoutAccountList, btnLoginOther, btnLogout, btnCancellation);
    }

    private static NullPointerException missing(View rootView, int id) {
        // Reports the full resource name of the missing id rather than its number.
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
