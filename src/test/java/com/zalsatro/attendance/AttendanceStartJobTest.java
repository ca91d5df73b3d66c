/*
 * Starts InitActivity the way HomeFragment does, for entry to section 1, and checks what it does
 * with the location. A fix inside the section's area leads on to AttendanceActivity, carrying the
 * direction and section ids. A fix 0.19 further east gives a dialog whose positive button closes
 * the screen. A denied location permission ends in a tip, and switched-off location gives a
 * dialog. MapLocationService.lastLocation is static, so noFix clears it after every test.
 */
package com.zalsatro.attendance;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.content.pm.PackageManager;

import com.amap.api.location.AMapLocation;
import com.xuexiang.xui.widget.dialog.materialdialog.DialogAction;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;
import com.xuexiang.xutil.system.PermissionUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import com.zalsatro.attendance.service.LocationChangedListener;
import com.zalsatro.attendance.service.MapLocationService;
import support.Session;
import support.Wait;

@RunWith(RobolectricTestRunner.class)
public class AttendanceStartJobTest {
    @After
    public void noFix() {
        // Without this, a fix from an earlier test would still be there for a test that hands in
        // none.
        MapLocationService.lastLocation = null;
    }

    /** InitActivity for section 1 (entry), as HomeFragment starts it; with permissions, a fix at lng/lat is handed in. */
    private static InitActivity init(boolean permitted, double lng, double lat) throws Exception {
        // The account is saved before the activity is built.
        Session.save("sg_zhang", "Shigong@2024");
        if (permitted) {
            // Granted before setup; when these are missing, setup starts the permission screen
            // that noLocationPermissionShowsTheTip drives.
            shadowOf((Application) RuntimeEnvironment.getApplication())
                    .grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InitActivity.class)
                .putExtra("direction", "1")
                .putExtra("projectApartmentIds", new int[] {1})
                .putExtra("projectApartmentNames", new String[] {"一标段"});
        InitActivity init = Robolectric.buildActivity(InitActivity.class, intent).setup().get();
        if (permitted) {
            // The fix goes in after setup, through the same listener that the location client
            // reports to.
            AMapLocation fix = new AMapLocation("gps");
            fix.setLongitude(lng);
            fix.setLatitude(lat);
            LocationChangedListener.INSTANCE.onLocationChanged(fix);
        }
        return init;
    }

    @Test
    public void insideTheAreaOpensAttendance() throws Exception {
        InitActivity init = init(true, 116.31, 39.99);
        // The area check finishes later, so the test waits for the start instead of reading it at
        // once.
        Wait.until(() -> shadowOf(init).peekNextStartedActivity() != null);
        Intent next = shadowOf(init).getNextStartedActivity();
        assertEquals(AttendanceActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("direction"));
        assertArrayEquals(new int[] {1}, next.getIntArrayExtra("projectApartmentIds"));
    }

    @Test
    public void outsideTheAreaSaysSo() throws Exception {
        // The latitude is the same but the longitude is 116.5 instead of 116.31, which puts the
        // fix outside section 1's area as the backend holds it.
        InitActivity init = init(true, 116.5, 39.99);
        Wait.until(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("当前位置不可考勤", ((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText().toString());
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        org.junit.Assert.assertTrue(init.isFinishing());
    }

    @Test
    public void noLocationPermissionShowsTheTip() throws Exception {
        InitActivity init = init(false, 0, 0);
        // With no grants, setup has started the permission screen; it is built from that intent so
        // that the result can be handed in directly.
        Intent ask = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        PermissionUtils.PermissionActivity asking = Robolectric.buildActivity(PermissionUtils.PermissionActivity.class, ask).setup().get();
        asking.onRequestPermissionsResult(1, new String[] {Manifest.permission.ACCESS_FINE_LOCATION},
                new int[] {PackageManager.PERMISSION_DENIED});
        // The denial leads to a rationale dialog, and its negative button declines.
        Dialog rationale = ShadowDialog.getLatestDialog();
        ((MaterialDialog) rationale).getActionButton(DialogAction.NEGATIVE).performClick();
        // Lets the result reach InitActivity on the main thread before the tip is read.
        ShadowLooper.idleMainLooper();
        assertEquals("无定位权限，请授权应用定位权限。", init.getTvTip().getText().toString());
    }

    @Test
    public void locationOffShowsTheTip() throws Exception {
        LocationManager location = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // Location services are off before the activity starts, and init gets no grants and no
        // fix.
        shadowOf(location).setLocationEnabled(false);
        init(false, 0, 0);
        Wait.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("未开启定位功能", ((MaterialDialog) ShadowDialog.getLatestDialog()).getTitleView().getText().toString());
    }
}
