package com.zalsatro.attendance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.statelayout.StatefulLayout;
import com.zalsatro.attendance.R;

/** View binding of R.layout.activity_supervisor_worker_list, written as the view-binding generator would write it. */
public final class ActivitySupervisorWorkerListBinding {
    private final LinearLayout rootView;
    public final TitleBar titleBar;
    public final SmartRefreshLayout refreshLayout;
    public final StatefulLayout statefulLayout;
    public final RecyclerView recyclerView;

    private ActivitySupervisorWorkerListBinding(LinearLayout rootView, TitleBar titleBar, SmartRefreshLayout refreshLayout, StatefulLayout statefulLayout, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.refreshLayout = refreshLayout;
        this.statefulLayout = statefulLayout;
        this.recyclerView = recyclerView;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivitySupervisorWorkerListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivitySupervisorWorkerListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_supervisor_worker_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivitySupervisorWorkerListBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.titleBar;
            TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }
            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }
            id = R.id.statefulLayout;
            StatefulLayout statefulLayout = ViewBindings.findChildViewById(rootView, id);
            if (statefulLayout == null) {
                break missingId;
            }
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            return new ActivitySupervisorWorkerListBinding((LinearLayout) rootView, titleBar, refreshLayout, statefulLayout, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
