/*
 * Shows attendance records in a RecyclerView. Each row is inflated from the record-item layout
 * into an AttendanceViewHolder, and binding copies a record's WorkerName, AttendTime,
 * ProjectApartmentName and IsEnter fields into its four text views.
 */
package app.attendance;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalsatro.attendance.R;

import java.util.ArrayList;

import com.alibaba.fastjson.JSONObject;
import intrinsics.KotlinIntrinsics;

public final class AttendanceAdapter extends RecyclerView.Adapter {
    /**
     * Held by reference, not copied, so the caller's later changes to the list are what
     * getItemCount and binding see.
     */
    public final ArrayList<JSONObject> items;

    public AttendanceAdapter(ArrayList<JSONObject> items) {
        KotlinIntrinsics.checkNotNullParameter(items, "items");
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        KotlinIntrinsics.checkNotNullParameter(parent, "parent");
        // Passing attachToRoot false leaves adding the row to RecyclerView, while parent still
        // supplies the layout params.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.cy_recycler_list_attendance_record_item, parent, false);
        KotlinIntrinsics.checkNotNullExpressionValue(itemView, "itemView");
        return new AttendanceViewHolder(itemView);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AttendanceViewHolder attendanceViewHolder = (AttendanceViewHolder) holder;
        JSONObject current = this.items.get(position);
        KotlinIntrinsics.checkNotNullExpressionValue(current, "items[position]");
        JSONObject item = current;
        attendanceViewHolder.nameView.setText(item.getString("WorkerName"));
        TextView timeView = attendanceViewHolder.timeView;
        String attendTime = item.getString("AttendTime");
        KotlinIntrinsics.checkNotNullExpressionValue(attendTime, "item.getString(\"AttendTime\")");
        // Keeps characters 0 through 15 of AttendTime; a value shorter than 16 characters makes
        // substring throw StringIndexOutOfBoundsException.
        String shortTime = attendTime.substring(0, 16);
        KotlinIntrinsics.checkNotNullExpressionValue(shortTime, "this as java.lang.String\u2026ing(startIndex, endIndex)");
        timeView.setText(shortTime);
        attendanceViewHolder.projectView.setText(item.getString("ProjectApartmentName"));
        TextView directionView = attendanceViewHolder.directionView;
        Boolean isEnter = item.getBoolean("IsEnter");
        KotlinIntrinsics.checkNotNullExpressionValue(isEnter, "item.getBoolean(\"IsEnter\")");
        // Both branches set a color because views are recycled and would otherwise keep the
        // previous row's color. -16776961 is 0xFF0000FF, opaque blue, for entry, and -65536 is
        // 0xFFFF0000, opaque red, for leaving.
        String direction = "离场";
        if (isEnter.booleanValue()) {
            directionView.setTextColor(-16776961);
            direction = "进场";
        } else {
            directionView.setTextColor(-65536);
        }
        directionView.setText(direction);
    }
}
