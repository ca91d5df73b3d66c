/*
 * Opens NavigationActivity for a saved account and works with the Home fragment found under the
 * tag 首页. The tests cover loading the record list a page at a time, an entry tap with no stored
 * section list, an entry tap with one section, and a leave tap that offers several sections to
 * choose from. started() waits for the next started activity and checks that it is InitActivity,
 * whose extras each test then reads.
 */
package com.zalsatro.attendance;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.xuexiang.xui.widget.dialog.materialdialog.DialogAction;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.datastore.DataStoreManager;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.zalsatro.attendance.ui.home.HomeFragment;
import com.zalsatro.attendance.view.RefreshText;
import support.Session;
import support.Wait;

@RunWith(RobolectricTestRunner.class)
public class HomeJobTest {
    private NavigationActivity nav;

    private HomeFragment home(String name, String password) throws Exception {
        Session.save(name, password);
        return open();
    }

    /**
     * The fragment under 首页 is looked up right after setup has run the activity to resumed.
     */
    private HomeFragment open() {
        nav = Robolectric.buildActivity(NavigationActivity.class).setup().get();
        return (HomeFragment) nav.getSupportFragmentManager().findFragmentByTag("首页");
    }

    private Intent started() {
        // The start can come after asynchronous work, so the test waits for it.
        Wait.until(() -> shadowOf(nav).peekNextStartedActivity() != null);
        Intent next = shadowOf(nav).getNextStartedActivity();
        assertEquals(InitActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    /**
     * A pull-up gesture that goes down 10 px above the bottom, makes five moves of 25 px every 10
     * ms, and goes up 125 px higher at 60 ms; on an 800 px view that runs from y 790 to 665.
     */
    private static void swipeUp(View v) {
        long t = SystemClock.uptimeMillis();
        float x = v.getWidth() / 2f, y = v.getHeight() - 10;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 5; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, x, y - 25 * i, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x, y - 125, 0));
    }

    @Test
    public void recordsAreListedAndTheNextPageLoads() throws Exception {
        HomeFragment home = home("sg_zhang", "Shigong@2024"); // 22 records in section 1
        // The first page holds 20 of the 22 records, and the refresh layout must be back to idle
        // before the pull-up.
        Wait.until(() -> home.attendanceAdapter.getItemCount() == 20 && home.refreshLayout.getState() == RefreshState.None);
        assertEquals("一标段", home.projectApartments.get(0).getString("ProjectApartmentName"));
        // Index 19 is the last loaded row; idling lets the scroll finish.
        home.recyclerView.scrollToPosition(19);
        ShadowLooper.idleMainLooper();
        swipeUp(home.refreshLayout); // at the list's end, as a user pulls up for more
        // The next page brings the remaining 2 records.
        Wait.until(() -> home.attendanceAdapter.getItemCount() == 22);
        RefreshText footer = (RefreshText) home.refreshLayout.getRefreshFooter();
        // The footer then says there is no more data.
        Wait.until(() -> "没有更多数据了".equals(footer.text.getText().toString()));
    }

    @Test
    public void noSectionSaysSo() throws Exception {
        Session.save("sg_zhang", "Shigong@2024");
        DataStoreManager dsm = App.getDataStoreManager();
        // Dropping the stored section list leaves the entry button with nothing to start.
        dsm.remove(dsm.teamListKey);
        open().binding.lmvAttendanceEntry.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("未获取到施工标段信息，请联系平台客服", ShadowToast.getTextOfLatestToast());
        // The toast is the only outcome, and no activity was started.
        assertNull(shadowOf(nav).getNextStartedActivity());
    }

    @Test
    public void oneSectionOpensInitDirectly() throws Exception {
        // sg_zhang has one section, so the entry tap goes straight to InitActivity with direction
        // 1.
        home("sg_zhang", "Shigong@2024").binding.lmvAttendanceEntry.performClick();
        Intent next = started();
        assertEquals("1", next.getStringExtra("direction"));
        assertArrayEquals(new int[] {1}, next.getIntArrayExtra("projectApartmentIds"));
        assertArrayEquals(new String[] {"一标段"}, next.getStringArrayExtra("projectApartmentNames"));
    }

    @Test
    public void severalSectionsArePickedInAMultiChoiceDialog() throws Exception {
        // jl_wang has two sections, so the leave tap asks which ones to use.
        home("jl_wang", "Jianli@2024").binding.lmvAttendanceLeave.performClick();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("选择施工标段(可多选)", dialog.getTitleView().getText().toString());
        assertEquals(2, dialog.getItems().size());
        // Both rows are chosen, in index order, and the ids arrive as 1 and 2.
        dialog.setSelectedIndices(new Integer[] {0, 1});
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        Intent next = started();
        // Leave is sent as direction 0, while entry is 1.
        assertEquals("0", next.getStringExtra("direction"));
        assertArrayEquals(new int[] {1, 2}, next.getIntArrayExtra("projectApartmentIds"));
    }
}
