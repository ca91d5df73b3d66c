/*
 * Handles one loaded page of attendance records in the list's load-more flow.
 * RemoveAccountListener.onLoadMore creates it and hands it to loadPage, which calls invoke with a
 * PageResult or null. New items are appended to the activity's records list, and the adapter is
 * refreshed on the UI thread through ActionRunnable kind 0. The refresh layout's load-more state
 * is then closed.
 */
package app.attendance.handlers;

import com.zalsatro.attendance.AttendanceListActivity;

import app.attendance.AttendanceAdapter;
import paging.PageResult;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AttendanceListCallback extends Lambda implements Function1 {

    public final RefreshLayout layout;
    public final AttendanceListActivity listActivity;
    public final AttendanceListActivity activity;
    public final AttendanceAdapter adapter;

    public AttendanceListCallback(RefreshLayout refreshContainer, AttendanceListActivity attendanceListActivity, AttendanceListActivity attendanceListActivity2, AttendanceAdapter attendanceAdapter) {
        super(1);
        this.layout = refreshContainer;
        this.listActivity = attendanceListActivity;
        this.activity = attendanceListActivity2;
        this.adapter = attendanceAdapter;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        PageResult pageResult = (PageResult) obj;
        // A null result only ends the load-more animation and does not set the no-more-data flag.
        if (pageResult == null) {
            this.layout.finishLoadMore();
        } else {
            if (!pageResult.items.isEmpty()) {
                this.listActivity.records.addAll(pageResult.items);
                this.activity.runOnUiThread(new ActionRunnable(this.adapter, 0));
            }
            // No more data once everything has been loaded
            boolean z = false;
            // Example: loaded 40 of total 40 passes true as noMoreData, while loaded 20 of 40
            // passes false so more pages can be requested. Because the check is an exact equality,
            // a loaded count that differs from total in either direction leaves the flag false.
            if (pageResult.loaded == pageResult.total) {
                z = true;
            }
            this.layout.finishLoadMore(100, true, z);
        }
        return Unit.INSTANCE;
    }
}
