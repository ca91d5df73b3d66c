/*
 * Binds the password-change layout to typed references to its title bar, three password fields and
 * submit button. inflate builds the tree and passes its root to bind. bind finds the five views in
 * order, titleBar first and btnSubmit last, and throws a NullPointerException naming the first ID
 * it cannot find. The constructor also fills three second-name fields that point at the same three
 * password widgets.
 */
package com.zalsatro.attendance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatEditText;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.zalsatro.attendance.R;

/** View binding of R.layout.activity_change_password, written as Android's generator would (no viewbinding library here). */
public final class ActivityChangePasswordBinding {
    private final LinearLayout rootView;
    public final TitleBar titleBar;
    public final AppCompatEditText petCurrentPassword;
    public final AppCompatEditText petNewPassword;
    public final AppCompatEditText petRepeatNewPassword;
    public final Button btnSubmit;
    /* The same three fields under the names some handlers read. */
    public final AppCompatEditText etOldPassword;
    public final AppCompatEditText etNewPassword;
    public final AppCompatEditText confirmPasswordInput;

    /**
     * Takes only six views; the three second-name fields take no arguments because they copy the
     * password-field arguments.
     */
    private ActivityChangePasswordBinding(LinearLayout rootView, TitleBar titleBar, AppCompatEditText petCurrentPassword, AppCompatEditText petNewPassword, AppCompatEditText petRepeatNewPassword, Button btnSubmit) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.petCurrentPassword = petCurrentPassword;
        this.petNewPassword = petNewPassword;
        this.petRepeatNewPassword = petRepeatNewPassword;
        this.btnSubmit = btnSubmit;
        // The second names are assigned the very same objects, not new lookups. For example,
        // etOldPassword == petCurrentPassword holds, so text set through one name shows through
        // the other.
        this.etOldPassword = petCurrentPassword;
        this.etNewPassword = petNewPassword;
        this.confirmPasswordInput = petRepeatNewPassword;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityChangePasswordBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityChangePasswordBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is used here only for layout parameters; the view is attached below, and only
        // when attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_change_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup is checked before the next runs. If petNewPassword is absent, the exception
     * names that ID and petRepeatNewPassword is never searched.
     */
    public static ActivityChangePasswordBinding bind(View rootView) {
        TitleBar titleBar = rootView.findViewById(R.id.titleBar);
        if (titleBar == null) throw missing(rootView, R.id.titleBar);
        AppCompatEditText petCurrentPassword = rootView.findViewById(R.id.petCurrentPassword);
        if (petCurrentPassword == null) throw missing(rootView, R.id.petCurrentPassword);
        AppCompatEditText petNewPassword = rootView.findViewById(R.id.petNewPassword);
        if (petNewPassword == null) throw missing(rootView, R.id.petNewPassword);
        AppCompatEditText petRepeatNewPassword = rootView.findViewById(R.id.petRepeatNewPassword);
        if (petRepeatNewPassword == null) throw missing(rootView, R.id.petRepeatNewPassword);
        Button btnSubmit = rootView.findViewById(R.id.btnSubmit);
        if (btnSubmit == null) throw missing(rootView, R.id.btnSubmit);
        return new ActivityChangePasswordBinding((LinearLayout) rootView, titleBar, petCurrentPassword, petNewPassword, petRepeatNewPassword, btnSubmit);
    }

    /**
     * getResourceName converts the numeric ID into its readable resource name for the exception
     * message.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
