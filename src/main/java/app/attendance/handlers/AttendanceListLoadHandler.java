/*
 * Applies one loaded page of attendance records to the list screen. A null page stops the refresh
 * animation at once and routes a fixed error through ErrorHandler, with AttendanceListRefreshDone
 * as the follow-up. A non-empty page is appended to the activity's records, and an adapter update
 * is posted to the UI thread. An empty page takes the error path with AttendanceListRefreshRetry
 * instead. Every non-null page then finishes the refresh with the no-more-data flag set when
 * currentPage equals totalPages, so page 3 of 3 marks the list complete.
 */
package app.attendance.handlers;

import androidx.lifecycle.LifecycleOwnerKt;

import com.zalsatro.attendance.AttendanceListActivity;

import app.attendance.AttendanceAdapter;
import app.task.ErrorHandler;
import errors.ErrorInfo;
import paging.PageResult;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AttendanceListLoadHandler extends Lambda implements Function1 {
    public final AttendanceAdapter adapter;
    public final AttendanceListActivity activity;
    public final RefreshLayout refreshLayout;
    public final AttendanceListActivity parentActivity;

    public AttendanceListLoadHandler(RefreshLayout refreshLayout, AttendanceListActivity activity, AttendanceListActivity parentActivity, AttendanceAdapter adapter) {
        super(1);
        this.refreshLayout = refreshLayout;
        this.activity = activity;
        this.parentActivity = parentActivity;
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(Object value) {
        PageResult page = (PageResult) value;
        // Null stands for a failed load: records are not touched and no page fields are read.
        if (page == null) {
            this.refreshLayout.finishRefresh();
            AttendanceListActivity listActivity = this.activity;
            AttendanceListRefreshDone refreshDone = new AttendanceListRefreshDone(listActivity, null);
            androidx.navigation.fragment.b_2.L(LifecycleOwnerKt.getLifecycleScope(listActivity), new ErrorInfo(-1, "\u9ed8\u8ba4\u9519\u8bef"), new ErrorHandler(refreshDone, null), 2);
        } else {
            // Items are only appended here, never cleared, so records grow by page.items.size() on
            // each call; two pages of 20 leave 40 entries.
            if (!page.items.isEmpty()) {
                this.activity.records.addAll(page.items);
                AttendanceListActivity uiActivity = this.parentActivity;
                AttendanceAdapter attendanceAdapter = this.adapter;
                // UiTaskRunnable kind 1 gets the adapter and runs on parentActivity's UI thread
                // after records has already grown.
                uiActivity.runOnUiThread(new UiTaskRunnable(attendanceAdapter, 1));
            } else {
                // An empty page is treated like an error but still falls through to the
                // finishRefresh call below, so the layout is finished twice on this path.
                AttendanceListActivity listActivity = this.activity;
                AttendanceListRefreshRetry refreshRetry = new AttendanceListRefreshRetry(listActivity, null);
                androidx.navigation.fragment.b_2.L(LifecycleOwnerKt.getLifecycleScope(listActivity), new ErrorInfo(-1, "\u9ed8\u8ba4\u9519\u8bef"), new ErrorHandler(refreshRetry, null), 2);
            }
            // The last page has been reached when the current page equals the page count
            this.refreshLayout.finishRefresh(100, true, page.currentPage == page.totalPages);
        }
        return f6.m_2.a;
    }
}
