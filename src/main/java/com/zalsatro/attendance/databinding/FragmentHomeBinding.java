/*
 * Turns the fragment_home layout into one object holding its root LinearLayout and five named
 * children, so a fragment reaches them without doing its own lookups. Both inflate overloads end
 * in bind. bind looks up each child by id through ViewBindings.findChildViewById, in field order,
 * and builds the binding only when all five are found. The first id not found stops the search and
 * is reported by resource name in a NullPointerException.
 */
package com.zalsatro.attendance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalsatro.attendance.R;
import com.zalsatro.attendance.view.ListMenuView;
import com.zalsatro.attendance.view.LoadingView;

/** View binding of R.layout.fragment_home, written as the view-binding generator would write it. */
public final class FragmentHomeBinding {
    private final LinearLayout rootView;
    public final ListMenuView lmvAttendanceEntry;
    public final ListMenuView lmvAttendanceLeave;
    public final LoadingView loadingView;
    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;

    /**
     * Private, so bind is the only way to get an instance, and every field is non-null once built.
     */
    private FragmentHomeBinding(LinearLayout rootView, ListMenuView lmvAttendanceEntry, ListMenuView lmvAttendanceLeave, LoadingView loadingView, SmartRefreshLayout refreshLayout, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.lmvAttendanceEntry = lmvAttendanceEntry;
        this.lmvAttendanceLeave = lmvAttendanceLeave;
        this.loadingView = loadingView;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentHomeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent goes to inflate with attach false, so the layout root gets the parent's layout
     * params, and the root is then added by hand when asked. Passing attachToParent true with a
     * null parent throws at addView.
     */
    public static FragmentHomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentHomeBinding bind(View rootView) {
        // Set before each lookup, so after a break it names the view that was missing.
        int id;
        missingId: {
            id = R.id.lmvAttendanceEntry;
            ListMenuView lmvAttendanceEntry = ViewBindings.findChildViewById(rootView, id);
            if (lmvAttendanceEntry == null) {
                break missingId;
            }
            id = R.id.lmvAttendanceLeave;
            ListMenuView lmvAttendanceLeave = ViewBindings.findChildViewById(rootView, id);
            if (lmvAttendanceLeave == null) {
                break missingId;
            }
            id = R.id.loadingView;
            LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }
            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            // The cast assumes the root view is a LinearLayout; any other root type throws
            // ClassCastException here.
            return new FragmentHomeBinding((LinearLayout) rootView, lmvAttendanceEntry, lmvAttendanceLeave, loadingView, refreshLayout, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
