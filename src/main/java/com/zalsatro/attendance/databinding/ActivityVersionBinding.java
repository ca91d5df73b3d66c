/*
 * Binds the version screen's layout, whose root is a ConstraintLayout, to typed references to its
 * title bar, guideline, logo, app name, version name and update button. inflate builds the tree
 * and passes its root to bind. bind looks all six views up in order and throws a
 * NullPointerException naming the first missing ID. A public constructor also accepts three views
 * a caller already holds and looks up the other three itself.
 */
package com.zalsatro.attendance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.zalsatro.attendance.R;

/** View binding of R.layout.activity_version, written as the view-binding generator would write it. */
public final class ActivityVersionBinding {
    private final ConstraintLayout rootView;
    public final TitleBar titleBar;
    public final Guideline guideline1;
    public final ImageView ivLogo;
    public final TextView tvAppName;
    public final TextView tvVersionName;
    public final Button btnCheckUpdate;

    /**
     * The positional constructor that both bind and the public constructor end in; arguments must
     * follow its order, since tvAppName and tvVersionName share a type.
     */
    private ActivityVersionBinding(ConstraintLayout rootView, TitleBar titleBar, Guideline guideline1, ImageView ivLogo, TextView tvAppName, TextView tvVersionName, Button btnCheckUpdate) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.guideline1 = guideline1;
        this.ivLogo = ivLogo;
        this.tvAppName = tvAppName;
        this.tvVersionName = tvVersionName;
        this.btnCheckUpdate = btnCheckUpdate;
    }

    /** The form VersionActivity builds after its own lookups; the views it does not keep are looked up here. */
    public ActivityVersionBinding(ConstraintLayout rootView, Button btnCheckUpdate, ImageView ivLogo, TextView tvVersionName) {
        // Looks up titleBar, guideline1 and tvAppName on rootView and slots them between the
        // caller's views. No null check runs here, so these three fields hold whatever
        // findChildViewById returns; bind is the path that rejects missing views.
        this(rootView, ViewBindings.<TitleBar>findChildViewById(rootView, R.id.titleBar),
                ViewBindings.<Guideline>findChildViewById(rootView, R.id.guideline1), ivLogo,
                ViewBindings.<TextView>findChildViewById(rootView, R.id.tvAppName), tvVersionName, btnCheckUpdate);
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityVersionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityVersionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates detached; attaching to the parent happens below only when requested.
        View root = inflater.inflate(R.layout.activity_version, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks views up with findChildViewById and treats a null result as missing.
     */
    public static ActivityVersionBinding bind(View rootView) {
        // Updated before each lookup, so after a break it names the view that was not found.
        int id;
        // A break from this labeled block skips the return and reaches the shared error code after
        // it.
        missingId: {
            id = R.id.titleBar;
            TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }
            id = R.id.guideline1;
            Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
            if (guideline1 == null) {
                break missingId;
            }
            id = R.id.ivLogo;
            ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }
            id = R.id.tvAppName;
            TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
            if (tvAppName == null) {
                break missingId;
            }
            id = R.id.tvVersionName;
            TextView tvVersionName = ViewBindings.findChildViewById(rootView, id);
            if (tvVersionName == null) {
                break missingId;
            }
            id = R.id.btnCheckUpdate;
            Button btnCheckUpdate = ViewBindings.findChildViewById(rootView, id);
            if (btnCheckUpdate == null) {
                break missingId;
            }
            // Runs only after all six lookups succeed. The cast requires a ConstraintLayout at the
            // layout root.
            return new ActivityVersionBinding((ConstraintLayout) rootView, titleBar, guideline1, ivLogo, tvAppName, tvVersionName, btnCheckUpdate);
        }
        // Example: if tvAppName is absent, id holds R.id.tvAppName when the break happens, and the
        // message ends with that ID's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
