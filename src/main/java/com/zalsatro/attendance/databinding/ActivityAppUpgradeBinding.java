package com.zalsatro.attendance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.zalsatro.attendance.R;

/** View binding of R.layout.activity_app_upgrade, written as the view-binding generator would write it. */
public final class ActivityAppUpgradeBinding {
    private final LinearLayout rootView;
    public final TitleBar titleBar;
    public final ProgressBar pbLoading;
    public final TextView tvMsg;
    public final Button btnGrant;
    public final Button btnManualInstallation;

    private ActivityAppUpgradeBinding(LinearLayout rootView, TitleBar titleBar, ProgressBar pbLoading, TextView tvMsg, Button btnGrant, Button btnManualInstallation) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.pbLoading = pbLoading;
        this.tvMsg = tvMsg;
        this.btnGrant = btnGrant;
        this.btnManualInstallation = btnManualInstallation;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityAppUpgradeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityAppUpgradeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_app_upgrade, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityAppUpgradeBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.titleBar;
            TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }
            id = R.id.pbLoading;
            ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
            if (pbLoading == null) {
                break missingId;
            }
            id = R.id.tvMsg;
            TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
            if (tvMsg == null) {
                break missingId;
            }
            id = R.id.btnGrant;
            Button btnGrant = ViewBindings.findChildViewById(rootView, id);
            if (btnGrant == null) {
                break missingId;
            }
            id = R.id.btnManualInstallation;
            Button btnManualInstallation = ViewBindings.findChildViewById(rootView, id);
            if (btnManualInstallation == null) {
                break missingId;
            }
            return new ActivityAppUpgradeBinding((LinearLayout) rootView, titleBar, pbLoading, tvMsg, btnGrant, btnManualInstallation);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
