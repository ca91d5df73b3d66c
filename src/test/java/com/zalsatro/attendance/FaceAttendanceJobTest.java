/*
 * Runs face attendance on AttendanceActivity against the backend that Backend.start() returns.
 * open() signs in, adds a front camera, starts the screen for section 1 entry, readies the preview
 * and presses the button until recognition runs. capture() reports a face score of 85 and then
 * delivers a JPEG through JpegFrame, and the confirm dialog's positive button submits. Where
 * recognition should match, a photo is first registered under ZHAO, and a fix handed in before
 * open() decides the location outcome. The backend's faces, files and records outlive each test,
 * so restore() removes what the test added, together with the static fix.
 */
package com.zalsatro.attendance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import app.camera.CameraHelper;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;
import com.xuexiang.xui.widget.dialog.materialdialog.DialogAction;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;
import com.zalsatro.attendance.service.LocationChangedListener;
import com.zalsatro.attendance.service.MapLocationService;
import com.zalsatro.attendance.ui.home.HomeFragment;
import java.io.File;
import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import stubs.server.StubServer;
import support.Backend;
import support.Camera;
import support.JpegFrame;
import support.Session;
import support.Wait;
import util.ApiUtils;

/** Press 考勤, a good face is captured, recognised, confirmed and submitted; refusals; pause. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY) // the camera's JPEG arrives through ShadowImageReader's surface
@Config(shadows = JpegFrame.class)
public class FaceAttendanceJobTest {
    /**
     * Used as the userId when registering; the confirm dialog shows the name registered with it.
     */
    private static final String ZHAO = "d7fabe98298774fdba935c5ef3d79ba1cfa2b7bf76c3757d72cb80ed22c099ad"; // 赵一, section 1
    private ActivityController<AttendanceActivity> screen;
    private AttendanceActivity act;
    /**
     * The activity's CameraHelper, which the Camera and JpegFrame helpers feed with surfaces, face
     * scores and frames.
     */
    private CameraHelper camera;

    /**
     * Field initialisers run for every test, so seedRecords is the record count before this test
     * adds any.
     */
    private final StubServer server = Backend.start();
    private final int seedRecords = server.records().size();

    /** The stand-in is shared by all test classes: drop this test's face and records, and the fix. */
    @After
    public void restore() {
        MapLocationService.lastLocation = null;
        // Holds the store's monitor while the three collections are edited.
        synchronized (server.store()) {
            server.faces().remove(ZHAO);
            server.files().remove("face/" + ZHAO + ".jpg");
            // Removes records from the end back to the seed count, together with each one's photo
            // keyed by its Id; with 22 seed records and one added, index 22 goes and so does
            // attendance/<Id>.jpg.
            while (server.records().size() > seedRecords) {
                JSONObject added = (JSONObject) server.records().remove(server.records().size() - 1);
                server.files().remove("attendance/" + added.getIntValue("Id") + ".jpg");
            }
        }
    }

    /** Registers the photo as 赵一's face through the server's register endpoint, as RegisterActivity sends it. */
    private static void register(byte[] jpeg) throws Exception {
        // uploadFile takes a File, so the bytes go through a temporary file.
        File file = File.createTempFile("face", ".jpg");
        Files.write(file.toPath(), jpeg);
        // Executed synchronously, so the face is registered before the method returns.
        String reply = ApiUtils.uploadFile("https://x.example/cy/xy/faceRecognition/register", file,
                Map.of("userId", ZHAO, "name", "赵一", "projectApartmentId", "1")).execute().body().string();
        // The reply text is the assertion message, so a refusal shows what the server said.
        assertTrue(reply, JSON.parseObject(reply).getBooleanValue("success"));
    }

    private static void fix(double lng, double lat) {
        AMapLocation fix = new AMapLocation("gps"); // errorCode 0
        fix.setLongitude(lng);
        fix.setLatitude(lat);
        LocationChangedListener.INSTANCE.onLocationChanged(fix); // as the AMap client hands a fix in
    }

    /** Section 1 entry screen with a front camera; the preview surface appears; 考勤 is pressed. */
    private void open() throws Exception {
        Session.save("jl_wang", "Jianli@2024");
        Camera.addFront();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AttendanceActivity.class).putExtra("direction", "1")
                .putExtra("projectApartmentIds", new int[] {1}).putExtra("projectApartmentNames", new String[] {"一标段"});
        // The controller is kept so that leavingStopsTheCountdown can run pause, stop and destroy
        // itself.
        screen = Robolectric.buildActivity(AttendanceActivity.class, intent).setup();
        act = screen.get();
        camera = act.cameraHelper;
        Camera.surfaceReady(camera);
        // The preview must be running before the press.
        assertTrue(camera.previewing);
        press();
        assertEquals("暂停", act.getBtnTakePic().getText().toString());
        // Recognition may start after the click returns, hence the wait.
        Wait.until(() -> act.recognizing);
    }

    /** A tap on 考勤 / 暂停, a second after the last one (ClickThrottle drops taps 500 ms apart). */
    private void press() {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        act.getBtnTakePic().performClick();
    }

    /** A good face: the app captures, the camera's JPEG arrives, the photo shows and is sent for recognition. */
    private void capture(byte[] jpeg) throws Exception {
        // A score of 85 starts a capture, while weakFaceAndPauseDoNotCapture shows that 40 does
        // not.
        Camera.face(camera, 85);
        assertTrue(camera.capturing);
        JpegFrame.deliver(camera.imageReader, jpeg);
        // The photo on screen and the button reading 继续 together mark that the capture has been
        // handled.
        Wait.until(() -> act.getIvPhoto().getVisibility() == View.VISIBLE && "继续".contentEquals(act.getBtnTakePic().getText()));
    }

    private static MaterialDialog confirmDialog() {
        Wait.until(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog && ShadowDialog.getLatestDialog().isShowing());
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        // The name comes from the face registered under ZHAO.
        assertEquals("系统识别到当前考勤人员是“赵一”，确定立即考勤吗？", dialog.getContentView().getText().toString());
        return dialog;
    }

    @Test
    public void registeredFaceIsConfirmedAndSubmitted() throws Exception {
        byte[] jpeg = Camera.photo(128);
        // A fix inside section 1's area, handed in before the screen opens.
        fix(116.31, 39.99);
        open();
        // Registered after open() but before capture(), so that recognition can match it.
        register(jpeg);
        capture(jpeg);
        confirmDialog().getActionButton(DialogAction.POSITIVE).performClick();
        Wait.until(() -> "考勤成功".equals(ShadowToast.getTextOfLatestToast()));
        // Exactly one record was added, for 赵一 in section 1 and marked as an entry, matching
        // direction 1.
        assertEquals(seedRecords + 1, server.records().size());
        JSONObject record = server.records().getJSONObject(server.records().size() - 1);
        assertEquals("赵一", record.getString("WorkerName"));
        assertEquals(1, record.getIntValue("ProjectApartmentId"));
        assertTrue(record.getBooleanValue("IsEnter"));
        // and Home lists it first
        NavigationActivity nav = Robolectric.buildActivity(NavigationActivity.class).setup().get();
        HomeFragment home = (HomeFragment) nav.getSupportFragmentManager().findFragmentByTag("首页");
        // The Home list loads asynchronously; the record just added is first in projectApartments.
        Wait.until(() -> home.attendanceAdapter.getItemCount() > 0);
        assertEquals("赵一", home.projectApartments.get(0).getString("WorkerName"));
    }

    @Test
    public void unknownFaceIsRefused() throws Exception {
        fix(116.31, 39.99);
        open();
        // No face is registered in this test, so recognition matches no one.
        capture(Camera.photo(30));
        Wait.until(() -> "未识别到已注册人员，请重试".equals(ShadowToast.getTextOfLatestToast()));
        // No confirm dialog appeared and no record was added.
        assertFalse(ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        assertEquals(seedRecords, server.records().size());
    }

    @Test
    public void serverRefusalShowsItsMessage() throws Exception {
        byte[] jpeg = Camera.photo(160);
        fix(0, 0); // a fix far outside section 1's area
        open();
        register(jpeg);
        capture(jpeg);
        confirmDialog().getActionButton(DialogAction.POSITIVE).performClick();
        // The refusal text is shown as a toast, and nothing is stored.
        Wait.until(() -> "当前位置不可考勤".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(seedRecords, server.records().size());
    }

    @Test
    public void noLocationIsRefused() throws Exception {
        // No fix is handed in, and restore() cleared any earlier one.
        byte[] jpeg = Camera.photo(200);
        open();
        register(jpeg);
        capture(jpeg);
        confirmDialog().getActionButton(DialogAction.POSITIVE).performClick();
        Wait.until(() -> "未获取到位置信息，不能进行考勤".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(seedRecords, server.records().size());
    }

    @Test
    public void weakFaceAndPauseDoNotCapture() throws Exception {
        open();
        // A score of 40 starts no capture.
        Camera.face(camera, 40);
        assertFalse(camera.capturing);
        // Pausing turns the button back to 考勤, and after that even a score of 85 starts no
        // capture.
        press();
        assertEquals("考勤", act.getBtnTakePic().getText().toString());
        Camera.face(camera, 85);
        assertFalse(camera.capturing);
    }

    /** An empty-frame run that has lasted 5 s: the countdown starts and shows its first tick. */
    private void countDown() throws Exception {
        open();
        Camera.face(camera); // an empty frame starts the run
        // Long.MAX_VALUE marks that no empty-frame run has started; the empty frame replaced it.
        assertTrue(act.firstFaceTime != Long.MAX_VALUE);
        act.firstFaceTime -= 5000; // as if it had lasted 5 s
        // A second empty frame, now 5 s into the run, starts the countdown.
        Camera.face(camera);
        Wait.until(() -> "未检测到人脸，5秒后暂停考勤".contentEquals(act.getTvTip().getText()));
    }

    @Test
    public void noFaceCountsDownToPauseThenContinues() throws Exception {
        countDown();
        // The countdown ends in a pause, with recognition off, the tip hidden and the button
        // showing 继续; pressing it resumes recognition.
        Wait.until(() -> "继续".contentEquals(act.getBtnTakePic().getText()));
        assertFalse(act.recognizing);
        assertEquals(View.GONE, act.getTvTip().getVisibility());
        press();
        assertEquals("暂停", act.getBtnTakePic().getText().toString());
        Wait.until(() -> act.recognizing);
    }

    @Test
    public void leavingStopsTheCountdown() throws Exception {
        countDown();
        // Exit is pressed and then the full teardown runs; the countdown value is read once the
        // screen is destroyed.
        act.getBtnExit().performClick();
        screen.pause().stop().destroy();
        int left = act.countdownSeconds;
        // This passes 1.5 s of both real time and main-looper time, so a timer on either clock
        // would have ticked; the value must not move.
        for (int i = 0; i < 15; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        assertEquals(left, act.countdownSeconds);
    }
}
