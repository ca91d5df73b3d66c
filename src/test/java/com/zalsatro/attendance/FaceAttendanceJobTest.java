package com.zalsatro.attendance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CameraMetadata;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.hardware.camera2.impl.CameraMetadataNative;
import android.hardware.camera2.params.Face;
import android.view.View;
import app.camera.CameraHelper;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;
import com.xuexiang.xui.widget.dialog.materialdialog.DialogAction;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;
import com.zalsatro.attendance.service.LocationChangedListener;
import com.zalsatro.attendance.service.MapLocationService;
import java.io.ByteArrayOutputStream;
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
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import stubs.server.StubServer;
import support.Backend;
import support.JpegFrame;
import support.Session;
import support.Wait;
import util.ApiUtils;

/** Issue 6: press 考勤, a good face is captured, recognised, confirmed and submitted; refusals; pause. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY) // the camera's JPEG arrives through ShadowImageReader's surface
@Config(shadows = JpegFrame.class)
public class FaceAttendanceJobTest {
    private static final String ZHAO = "d7fabe98298774fdba935c5ef3d79ba1cfa2b7bf76c3757d72cb80ed22c099ad"; // 赵一, section 1
    private AttendanceActivity act;
    private CameraHelper camera;

    private final StubServer server = Backend.start();
    private final int seedRecords = server.records().size();

    /** The stand-in is shared by all test classes: drop this test's face and records, and the fix. */
    @After
    public void restore() {
        MapLocationService.lastLocation = null;
        synchronized (server.store()) {
            server.faces().remove(ZHAO);
            server.files().remove("face/" + ZHAO + ".jpg");
            while (server.records().size() > seedRecords) {
                JSONObject added = (JSONObject) server.records().remove(server.records().size() - 1);
                server.files().remove("attendance/" + added.getIntValue("Id") + ".jpg");
            }
        }
    }

    /**
     * A small real JPEG of one grey (the "face" the camera sees). The app saves it re-encoded (SavePhotoTask);
     * one grey decodes to the same pixels either way, so the stand-in's feature matches the registered photo.
     */
    private static byte[] photo(int grey) {
        Bitmap bitmap = Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(grey, grey, grey));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        return out.toByteArray();
    }

    /** Registers the photo as 赵一's face through the server's register endpoint, as RegisterActivity sends it. */
    private static void register(byte[] jpeg) throws Exception {
        File file = File.createTempFile("face", ".jpg");
        Files.write(file.toPath(), jpeg);
        String reply = ApiUtils.uploadFile("https://x.example/cy/xy/faceRecognition/register", file,
                Map.of("userId", ZHAO, "name", "赵一", "projectApartmentId", "1")).execute().body().string();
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
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        CameraCharacteristics ch = ShadowCameraCharacteristics.newCameraCharacteristics();
        ShadowCameraCharacteristics sc = shadowOf(ch);
        sc.set(CameraCharacteristics.LENS_FACING, CameraMetadata.LENS_FACING_FRONT);
        sc.set(CameraCharacteristics.SENSOR_ORIENTATION, 90);
        sc.set(CameraCharacteristics.STATISTICS_INFO_AVAILABLE_FACE_DETECT_MODES, new int[] {0, 1});
        sc.set(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE, new Rect(0, 0, 640, 480));
        shadowOf((CameraManager) app.getSystemService(Context.CAMERA_SERVICE)).addCamera("1", ch);
        Intent intent = new Intent(app, AttendanceActivity.class).putExtra("direction", "1")
                .putExtra("projectApartmentIds", new int[] {1}).putExtra("projectApartmentNames", new String[] {"一标段"});
        act = Robolectric.buildActivity(AttendanceActivity.class, intent).setup().get();
        camera = act.cameraHelper;
        SurfaceTexture texture = new SurfaceTexture(0);
        camera.textureView.setSurfaceTexture(texture);
        camera.textureView.getSurfaceTextureListener().onSurfaceTextureAvailable(texture, 480, 640);
        shadowOf(camera.backgroundHandler.getLooper()).idle();
        assertTrue(camera.previewing);
        press();
        assertEquals("暂停", act.getBtnTakePic().getText().toString());
        Wait.until(() -> act.recognizing);
    }

    /** A tap on 考勤 / 暂停, a second after the last one (ClickThrottle drops taps 500 ms apart). */
    private void press() {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        act.getBtnTakePic().performClick();
    }

    /** One preview frame's face result, as camera2 delivers it to the capture callback. */
    private void face(int score) throws Exception {
        TotalCaptureResult result = new TotalCaptureResult(new CameraMetadataNative(), 0);
        ((CameraMetadataNative) ReflectionHelpers.getField(result, "mResults"))
                .set(CaptureResult.STATISTICS_FACES, new Face[] {new Face(new Rect(200, 100, 400, 300), score)});
        camera.captureCallback.onCaptureCompleted(camera.captureSession,
                camera.cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW).build(), result);
        ShadowLooper.idleMainLooper();
    }

    /** A good face: the app captures, the camera's JPEG arrives, the photo shows and is sent for recognition. */
    private void capture(byte[] jpeg) throws Exception {
        face(85);
        assertTrue(camera.capturing);
        JpegFrame.deliver(camera.imageReader, jpeg);
        Wait.until(() -> act.getIvPhoto().getVisibility() == View.VISIBLE && "继续".contentEquals(act.getBtnTakePic().getText()));
    }

    private static MaterialDialog confirmDialog() {
        Wait.until(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog && ShadowDialog.getLatestDialog().isShowing());
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("系统识别到当前考勤人员是“赵一”，确定立即考勤吗？", dialog.getContentView().getText().toString());
        return dialog;
    }

    @Test
    public void registeredFaceIsConfirmedAndSubmitted() throws Exception {
        byte[] jpeg = photo(128);
        fix(116.31, 39.99);
        open();
        register(jpeg);
        capture(jpeg);
        confirmDialog().getActionButton(DialogAction.POSITIVE).performClick();
        Wait.until(() -> "考勤成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(seedRecords + 1, server.records().size());
        JSONObject record = server.records().getJSONObject(server.records().size() - 1);
        assertEquals("赵一", record.getString("WorkerName"));
        assertEquals(1, record.getIntValue("ProjectApartmentId"));
        assertTrue(record.getBooleanValue("IsEnter"));
    }

    @Test
    public void unknownFaceIsRefused() throws Exception {
        fix(116.31, 39.99);
        open();
        capture(photo(30));
        Wait.until(() -> "未识别到已注册人员，请重试".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        assertEquals(seedRecords, server.records().size());
    }

    @Test
    public void noLocationIsRefused() throws Exception {
        byte[] jpeg = photo(200);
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
        face(40);
        assertFalse(camera.capturing);
        press();
        assertEquals("考勤", act.getBtnTakePic().getText().toString());
        face(85);
        assertFalse(camera.capturing);
    }
}
