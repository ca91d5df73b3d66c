/*
 * Binds the login layout to typed references to its account and password fields, an agreement
 * checkbox, two link texts and two buttons. There is no title bar here, unlike the other screen
 * bindings. inflate builds the tree and passes its root to bind. bind finds the seven views in a
 * fixed order and throws a NullPointerException naming the first missing ID. The root is cast to
 * LinearLayout.
 */
package com.zalsatro.attendance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatEditText;
import com.zalsatro.attendance.R;

/** View binding of R.layout.activity_login, written as Android's generator would (no viewbinding library here). */
public final class ActivityLoginBinding {
    private final LinearLayout rootView;
    public final AppCompatEditText etAccount;
    public final AppCompatEditText etPassword;
    public final CheckBox cbAgree;
    public final TextView tvProtocol;
    public final TextView tvPolicy;
    /**
     * btnLogin and btnLoginDisabled are separate views, and both must exist in the layout even if
     * only one is shown at a time.
     */
    public final Button btnLogin;
    public final Button btnLoginDisabled;

    private ActivityLoginBinding(LinearLayout rootView, AppCompatEditText etAccount, AppCompatEditText etPassword, CheckBox cbAgree, TextView tvProtocol, TextView tvPolicy, Button btnLogin, Button btnLoginDisabled) {
        this.rootView = rootView;
        this.etAccount = etAccount;
        this.etPassword = etPassword;
        this.cbAgree = cbAgree;
        this.tvProtocol = tvProtocol;
        this.tvPolicy = tvPolicy;
        this.btnLogin = btnLogin;
        this.btnLoginDisabled = btnLoginDisabled;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityLoginBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityLoginBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the layout root is returned; adding it to the parent happens only
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run from etAccount to btnLoginDisabled. For example, a layout lacking both tvPolicy
     * and btnLogin fails on tvPolicy, because it is checked first.
     */
    public static ActivityLoginBinding bind(View rootView) {
        AppCompatEditText etAccount = rootView.findViewById(R.id.etAccount);
        if (etAccount == null) throw missing(rootView, R.id.etAccount);
        AppCompatEditText etPassword = rootView.findViewById(R.id.etPassword);
        if (etPassword == null) throw missing(rootView, R.id.etPassword);
        CheckBox cbAgree = rootView.findViewById(R.id.cbAgree);
        if (cbAgree == null) throw missing(rootView, R.id.cbAgree);
        TextView tvProtocol = rootView.findViewById(R.id.tvProtocol);
        if (tvProtocol == null) throw missing(rootView, R.id.tvProtocol);
        TextView tvPolicy = rootView.findViewById(R.id.tvPolicy);
        if (tvPolicy == null) throw missing(rootView, R.id.tvPolicy);
        Button btnLogin = rootView.findViewById(R.id.btnLogin);
        if (btnLogin == null) throw missing(rootView, R.id.btnLogin);
        Button btnLoginDisabled = rootView.findViewById(R.id.btnLoginDisabled);
        if (btnLoginDisabled == null) throw missing(rootView, R.id.btnLoginDisabled);
        // The arguments must follow the constructor's order. Several neighbours share a type, such
        // as the two TextViews and the two Buttons, so swapping them would still compile but would
        // bind the wrong views.
        return new ActivityLoginBinding((LinearLayout) rootView, etAccount, etPassword, cbAgree, tvProtocol, tvPolicy, btnLogin, btnLoginDisabled);
    }

    /**
     * getResourceName maps the failed integer ID to its name for the message.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
