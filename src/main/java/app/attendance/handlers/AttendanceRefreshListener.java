/*
 * Pull-to-refresh handler for the attendance list. It clears the shown rows and launches a
 * coroutine in the activity's lifecycle scope that switches the state layout back to content. It
 * then resets paging to page 1 and reloads. The reload's result goes to AttendanceListLoadHandler
 * with the refresh layout, both activities and the adapter, so that handler can refill the list
 * and end the refresh.
 */
package app.attendance.handlers;

import androidx.lifecycle.LifecycleOwnerKt;

import com.zalsatro.attendance.AttendanceListActivity;

import app.attendance.AttendanceAdapter;
import errors.ErrorInfo;
import intrinsics.KotlinIntrinsics;
import app.task.ErrorHandler;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public final class AttendanceRefreshListener implements OnRefreshListener {
    public final AttendanceAdapter adapter;

    public final AttendanceListActivity activity;

    public final AttendanceListActivity hostActivity;

    public AttendanceRefreshListener(AttendanceAdapter adapter, AttendanceListActivity activity, AttendanceListActivity hostActivity) {
        this.adapter = adapter;
        this.activity = activity;
        this.hostActivity = hostActivity;
    }

    @Override
    public final void onRefresh(RefreshLayout it) {
        AttendanceAdapter adapter_ = this.adapter;
        AttendanceListActivity context = this.activity;
        AttendanceListActivity context_ = this.hostActivity;
        int i = AttendanceListActivity.NO_FLAG;
        KotlinIntrinsics.checkNotNullParameter(adapter_, "$adapter");
        KotlinIntrinsics.checkNotNullParameter(context, "this$0");
        KotlinIntrinsics.checkNotNullParameter(context_, "$act");
        KotlinIntrinsics.checkNotNullParameter(it, "layout");
        // The removal is announced using the size of records, taken before dataList is cleared
        // below. The two lists are separate fields, so the notified range follows records: 20
        // records removes positions 0 to 19.
        adapter_.notifyItemRangeRemoved(0, context.records.size());
        RefreshAttendanceCoroutine coroutine = new RefreshAttendanceCoroutine(context,null);
        // Runs RefreshAttendanceCoroutine, wrapped in ErrorHandler, in the lifecycle scope with a
        // default ErrorInfo of code -1.
        androidx.navigation.fragment.b_2.L(LifecycleOwnerKt.getLifecycleScope(context), new ErrorInfo(-1, "默认错误"), new ErrorHandler(coroutine,null), 2);
        context.dataList.clear();
        // The page counter is reset together with the cleared dataList, so paging starts again
        // from the first page.
        context.page = 1;
        context.loadData(1, new AttendanceListLoadHandler(it,context,context_,adapter_));
    }
}
