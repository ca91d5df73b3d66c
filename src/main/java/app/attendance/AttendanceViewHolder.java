/*
 * Caches the four text views of an attendance row, looked up once by id when the holder is
 * created, so AttendanceAdapter's binding can set them without searching the view tree again.
 */
package app.attendance;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalsatro.attendance.R;

import intrinsics.KotlinIntrinsics;

public final class AttendanceViewHolder extends RecyclerView.ViewHolder {
    public final TextView directionView;
    public final TextView nameView;
    public final TextView projectView;
    public final TextView timeView;

    /**
     * The row layout must contain tvName, tvDirection, tvTime and tvProjectName as TextViews; a
     * view of another type makes the cast fail with ClassCastException.
     */
    public AttendanceViewHolder(View view) {
        super(view);
        View foundName = view.findViewById(R.id.tvName);
        KotlinIntrinsics.checkNotNullExpressionValue(foundName, "itemView.findViewById(R.id.tvName)");
        this.nameView = (TextView) foundName;
        View foundDirection = view.findViewById(R.id.tvDirection);
        KotlinIntrinsics.checkNotNullExpressionValue(foundDirection, "itemView.findViewById(R.id.tvDirection)");
        this.directionView = (TextView) foundDirection;
        View foundTime = view.findViewById(R.id.tvTime);
        KotlinIntrinsics.checkNotNullExpressionValue(foundTime, "itemView.findViewById(R.id.tvTime)");
        this.timeView = (TextView) foundTime;
        View foundProject = view.findViewById(R.id.tvProjectName);
        KotlinIntrinsics.checkNotNullExpressionValue(foundProject, "itemView.findViewById(R.id.tvProjectName)");
        this.projectView = (TextView) foundProject;
    }
}
