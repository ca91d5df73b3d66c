package com.zalsatro.attendance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.zalsatro.attendance.R;

/** View binding of R.layout.cy_recycler_list_attendance_record_item, written as the view-binding generator would write it. */
public final class CyRecyclerListAttendanceRecordItemBinding {
    private final LinearLayout rootView;
    public final TextView tvName;
    public final TextView tvDirection;
    public final TextView tvTime;
    public final TextView tvProjectName;

    private CyRecyclerListAttendanceRecordItemBinding(LinearLayout rootView, TextView tvName, TextView tvDirection, TextView tvTime, TextView tvProjectName) {
        this.rootView = rootView;
        this.tvName = tvName;
        this.tvDirection = tvDirection;
        this.tvTime = tvTime;
        this.tvProjectName = tvProjectName;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static CyRecyclerListAttendanceRecordItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CyRecyclerListAttendanceRecordItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.cy_recycler_list_attendance_record_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CyRecyclerListAttendanceRecordItemBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }
            id = R.id.tvDirection;
            TextView tvDirection = ViewBindings.findChildViewById(rootView, id);
            if (tvDirection == null) {
                break missingId;
            }
            id = R.id.tvTime;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }
            id = R.id.tvProjectName;
            TextView tvProjectName = ViewBindings.findChildViewById(rootView, id);
            if (tvProjectName == null) {
                break missingId;
            }
            return new CyRecyclerListAttendanceRecordItemBinding((LinearLayout) rootView, tvName, tvDirection, tvTime, tvProjectName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
