/*
 * Binds the fragment_setting layout: its root LinearLayout and six ListMenuView rows. The inflate
 * overloads inflate the layout and pass the root to bind. bind looks each row up by id with
 * ViewBindings.findChildViewById, in the order the fields are declared, and builds the binding
 * only when all six exist. A missing row ends the search at once and throws a NullPointerException
 * carrying that id's resource name, so the rows after it are not looked up.
 */
package com.zalsatro.attendance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import com.zalsatro.attendance.R;
import com.zalsatro.attendance.view.ListMenuView;

/** View binding of R.layout.fragment_setting, written as the view-binding generator would write it. */
public final class FragmentSettingBinding {
    private final LinearLayout rootView;
    public final ListMenuView lmvAccountInfo;
    public final ListMenuView lmvProjectInfo;
    public final ListMenuView lmvAbout;
    public final ListMenuView lmvPermissionManage;
    public final ListMenuView lmvChangePassword;
    public final ListMenuView lmvAccountManage;

    /**
     * Only bind calls this, after every lookup has succeeded, so none of the six rows is ever
     * null.
     */
    private FragmentSettingBinding(LinearLayout rootView, ListMenuView lmvAccountInfo, ListMenuView lmvProjectInfo, ListMenuView lmvAbout, ListMenuView lmvPermissionManage, ListMenuView lmvChangePassword, ListMenuView lmvAccountManage) {
        this.rootView = rootView;
        this.lmvAccountInfo = lmvAccountInfo;
        this.lmvProjectInfo = lmvProjectInfo;
        this.lmvAbout = lmvAbout;
        this.lmvPermissionManage = lmvPermissionManage;
        this.lmvChangePassword = lmvChangePassword;
        this.lmvAccountManage = lmvAccountManage;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, LayoutInflater does not apply the layout root's own layout_ attributes, and
     * the view is left unattached.
     */
    public static FragmentSettingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentSettingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentSettingBinding bind(View rootView) {
        // Tracks the id being looked up; each break leaves it at the first missing one for the
        // message below.
        int id;
        missingId: {
            id = R.id.lmvAccountInfo;
            ListMenuView lmvAccountInfo = ViewBindings.findChildViewById(rootView, id);
            if (lmvAccountInfo == null) {
                break missingId;
            }
            id = R.id.lmvProjectInfo;
            ListMenuView lmvProjectInfo = ViewBindings.findChildViewById(rootView, id);
            if (lmvProjectInfo == null) {
                break missingId;
            }
            id = R.id.lmvAbout;
            ListMenuView lmvAbout = ViewBindings.findChildViewById(rootView, id);
            if (lmvAbout == null) {
                break missingId;
            }
            id = R.id.lmvPermissionManage;
            ListMenuView lmvPermissionManage = ViewBindings.findChildViewById(rootView, id);
            if (lmvPermissionManage == null) {
                break missingId;
            }
            id = R.id.lmvChangePassword;
            ListMenuView lmvChangePassword = ViewBindings.findChildViewById(rootView, id);
            if (lmvChangePassword == null) {
                break missingId;
            }
            id = R.id.lmvAccountManage;
            ListMenuView lmvAccountManage = ViewBindings.findChildViewById(rootView, id);
            if (lmvAccountManage == null) {
                break missingId;
            }
            // The root is cast to LinearLayout; a root of any other type throws ClassCastException
            // rather than the missing-view error.
            return new FragmentSettingBinding((LinearLayout) rootView, lmvAccountInfo, lmvProjectInfo, lmvAbout, lmvPermissionManage, lmvChangePassword, lmvAccountManage);
        }
        // getResourceName gives the id's full package:type/name form, which is what the message
        // reports.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
