/*
 * Exercises the maintenance screens under Robolectric, each test first starting the backend and
 * signing in through the @Before method. The two list tests wait for a first page, trigger
 * load-more through the listener read out of the refresh layout, and compare the new row count
 * with the adapter's. The detail tests either seed a face record and its file in the server's maps
 * or leave them out. They then open the detail screen with the worker's JSON as its data extra and
 * follow either the delete flow or a camera permission denial through the dialogs and started
 * intents.
 */
package com.zalsatro.attendance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.attendance.CommonAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;
import com.alibaba.fastjson.JSONObject;
import com.xuexiang.xui.widget.dialog.materialdialog.DialogAction;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;
import com.xuexiang.xutil.system.PermissionUtils;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import stubs.server.StubServer;
import support.Backend;
import support.Session;

/** The Maintain tab's records list, worker list, worker detail, face deletion and camera permission. */
@RunWith(RobolectricTestRunner.class)
public class MaintainJobTest {
    /**
     * Assigned anew before every test; worker() and the face test read and change its workers,
     * faces and files.
     */
    private StubServer server;

    @Before
    public void login() throws Exception {
        // Runs before every test, so each test begins with the backend started and an account
        // signed in.
        server = Backend.start();
        Session.login("jl_wang", "Jianli@2024");
    }

    /** The layout has no footer here to pull: hand the load-more to the listener the screen installed. */
    private static void loadMore(RefreshLayout layout) throws Exception {
        // Looks the private field up by name; if the library renames it, getDeclaredField throws
        // NoSuchFieldException and every load-more test fails.
        Field f = SmartRefreshLayout.class.getDeclaredField("mLoadMoreListener");
        f.setAccessible(true);
        ((OnLoadMoreListener) f.get(layout)).onLoadMore(layout);
    }

    @Test
    public void maintainTabOpensEachListOnceForADoubleTap() {
        NavigationActivity nav = Robolectric.buildActivity(NavigationActivity.class).setup().get();
        nav.showTab(R.id.navigation_maintain);
        // Advances the main looper 600 ms so work posted by the tab switch has run before anything
        // is clicked.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        // Drops starts recorded while the activity was set up, so only the clicks below are
        // counted.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // Each entry is clicked twice in a row; the assertions expect one start per entry, so the
        // second click of each pair must start nothing.
        for (int id : new int[] {R.id.lmvAttendanceList, R.id.lmvWorkerManage}) {
            nav.findViewById(id).performClick();
            nav.findViewById(id).performClick();
        }
        // getNextStartedActivity hands back the latest start first
        assertEquals(SupervisorWorkerListActivity.class.getName(), shadowOf(nav).getNextStartedActivity().getComponent().getClassName());
        assertEquals(AttendanceListActivity.class.getName(), shadowOf(nav).getNextStartedActivity().getComponent().getClassName());
        // Null here proves that four clicks recorded only two starts.
        assertNull(shadowOf(nav).getNextStartedActivity());
    }

    @Test
    public void attendanceListLoadsSecondPage() throws Exception {
        AttendanceListActivity act = Robolectric.buildActivity(AttendanceListActivity.class).setup().get();
        // The first page holds 20 records; the second adds 4, giving 24, and the adapter must
        // report the same count.
        Session.await(() -> act.records.size() == 20);
        loadMore(act.binding.refreshLayout);
        Session.await(() -> act.records.size() == 24);
        assertEquals(24, act.binding.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void workerListSecondPageAndRowOpensDetail() throws Exception {
        SupervisorWorkerListActivity act = Robolectric.buildActivity(SupervisorWorkerListActivity.class).setup().get();
        // Same pattern as the records list: 20 on the first page, then 3 more, giving 23.
        Session.await(() -> act.items.size() == 20);
        loadMore(act.getRefreshLayout());
        Session.await(() -> act.items.size() == 23);
        CommonAdapter adapter = (CommonAdapter) act.getRecyclerView().getAdapter();
        assertEquals(23, adapter.getItemCount());
        // Creates and binds row 0 directly from the adapter, so its click handler can be fired
        // without a layout pass.
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(act.getRecyclerView(), 0);
        adapter.onBindViewHolder(holder, 0);
        holder.itemView.performClick();
        Intent next = shadowOf(act).getNextStartedActivity();
        assertEquals(SupervisorWorkerDetailActivity.class.getName(), next.getComponent().getClassName());
        // The detail screen gets the row as JSON text in the data extra; matching WorkerName shows
        // row 0's object was the one passed.
        assertEquals(act.items.get(0).getString("WorkerName"), JSONObject.parseObject(next.getStringExtra("data")).getString("WorkerName"));
        // the same row bound again to a worker with no key position shows no right text
        act.items.get(1).remove("_rightText");
        adapter.onBindViewHolder(holder, 1);
        assertEquals(View.GONE, holder.itemView.findViewById(R.id.tvRightText).getVisibility());
    }

    /**
     * Reads a worker straight from the server's store by position, so fixtures are chosen by
     * index.
     */
    private JSONObject worker(int i) {
        return server.store().getJSONArray("workers").getJSONObject(i);
    }

    /**
     * Opens the detail screen the way a list row does, with the worker serialised under the data
     * extra.
     */
    private SupervisorWorkerDetailActivity detail(JSONObject worker) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SupervisorWorkerDetailActivity.class)
                .putExtra("data", worker.toJSONString());
        return Robolectric.buildActivity(SupervisorWorkerDetailActivity.class, intent).setup().get();
    }

    @Test
    public void detailWithFaceThenDeleteIt() throws Exception {
        JSONObject w = worker(0);
        String id = w.getString("IdentityCardSha256");
        JSONObject face = new JSONObject();
        face.put("userId", id);
        face.put("name", w.getString("WorkerName"));
        // The filePath uses the same face/<id>.jpg key under which the file bytes are stored
        // below.
        face.put("filePath", "face/" + id + ".jpg");
        // Both puts happen under the store's monitor, so they form one step for any other code
        // that locks the store.
        synchronized (server.store()) {
            server.faces().put(id, face);
            server.files().put("face/" + id + ".jpg", new byte[] {1, 2, 3});
        }
        SupervisorWorkerDetailActivity act = detail(w);
        // The delete button only becomes visible once the screen has found the face on the server.
        Session.await(() -> act.binding.btnDelPhotoFace.getVisibility() == View.VISIBLE);
        assertEquals("提示：点击头像替换人脸", act.binding.tvTip.getText().toString());

        act.binding.btnDelPhotoFace.performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        Session.await(() -> act.binding.btnDelPhotoFace.getVisibility() == View.GONE);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals("提示：点击头像添加人脸", act.binding.tvTip.getText().toString());
        // The face is gone from the server's map, not only hidden on screen.
        assertFalse(server.faces().containsKey(id));
    }

    @Test
    public void detailWithoutFaceAndRefusedCameraShowsRationale() throws Exception {
        JSONObject w = worker(1);
        SupervisorWorkerDetailActivity act = detail(w);
        Session.await(() -> true);
        assertEquals(w.getString("WorkerName"), ((TextView) act.binding.itemName.findViewById(R.id.tvRightText)).getText().toString());
        assertEquals(View.GONE, act.binding.btnDelPhotoFace.getVisibility());
        assertEquals("提示：点击头像添加人脸", act.binding.tvTip.getText().toString());

        // With no camera permission, tapping the photo starts the permission helper's activity; it
        // is built from that intent so its result callback can be fed a denial.
        act.binding.photoFace.performClick();
        Intent ask = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        PermissionUtils.PermissionActivity perm = Robolectric.buildActivity(PermissionUtils.PermissionActivity.class, ask).setup().get();
        // Request code 1 with CAMERA denied makes the helper show the rationale dialog checked
        // below.
        perm.onRequestPermissionsResult(1, new String[] {Manifest.permission.CAMERA}, new int[] {PackageManager.PERMISSION_DENIED});
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("请授权以下权限", ((MaterialDialog) dialog).getTitleView().getText().toString());
        ((MaterialDialog) dialog).getActionButton(DialogAction.POSITIVE).performClick();
        Intent settings = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The rationale's positive button leads to the app's page in the system settings.
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
    }
}
