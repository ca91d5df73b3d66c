/*
 * Builds the binding of the fragment_maintain layout: its root LinearLayout and two ListMenuView
 * children. inflate inflates the layout and hands the root to bind. bind finds lmvAttendanceList
 * and then lmvWorkerManage through ViewBindings.findChildViewById, and throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.zalsatro.attendance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import com.zalsatro.attendance.R;
import com.zalsatro.attendance.view.ListMenuView;

/** View binding of R.layout.fragment_maintain, written as the view-binding generator would write it. */
public final class FragmentMaintainBinding {
    private final LinearLayout rootView;
    public final ListMenuView lmvAttendanceList;
    public final ListMenuView lmvWorkerManage;

    private FragmentMaintainBinding(LinearLayout rootView, ListMenuView lmvAttendanceList, ListMenuView lmvWorkerManage) {
        this.rootView = rootView;
        this.lmvAttendanceList = lmvAttendanceList;
        this.lmvWorkerManage = lmvWorkerManage;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentMaintainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is passed only for layout params, and the view is added to it here when
     * attachToParent is true, which then needs a non-null parent.
     */
    public static FragmentMaintainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_maintain, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentMaintainBinding bind(View rootView) {
        // Updated before each lookup, so after break missingId it holds the id that came back
        // null; for example, a layout without lmvWorkerManage is reported under that name.
        int id;
        missingId: {
            id = R.id.lmvAttendanceList;
            ListMenuView lmvAttendanceList = ViewBindings.findChildViewById(rootView, id);
            if (lmvAttendanceList == null) {
                break missingId;
            }
            id = R.id.lmvWorkerManage;
            ListMenuView lmvWorkerManage = ViewBindings.findChildViewById(rootView, id);
            if (lmvWorkerManage == null) {
                break missingId;
            }
            return new FragmentMaintainBinding((LinearLayout) rootView, lmvAttendanceList, lmvWorkerManage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
