/*
 * Registers a worker's face through RegisterActivity with a simulated front camera, then checks
 * the server's copy and recognition of it. The fields read worker 21 from the store whenever a
 * test instance is created, and restore() removes that face and its file after the test. The test
 * waits past the click guard, starts registration, and reports a face to the camera helper. It
 * then delivers a JPEG through the image reader and waits for the activity to finish with result
 * code 800 and the stored file path. Finally it uploads the saved photo to the distinguish
 * endpoint with the signed-in section and expects the worker's name back.
 */
package com.zalsatro.attendance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import app.camera.CameraHelper;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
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
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import stubs.server.StubServer;
import support.Backend;
import support.Camera;
import support.JpegFrame;
import support.Session;
import support.Wait;
import util.ApiUtils;

/** The worker's face registered with the camera (RegisterActivity), as the detail screen opens it, then found by distinguish. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY) // the camera's JPEG arrives through ShadowImageReader's surface
@Config(shadows = JpegFrame.class)
public class RegisterFaceJobTest {
    /**
     * JUnit creates a new instance for each test, so these initialisers run again before every
     * test.
     */
    private final StubServer server = Backend.start();
    private final JSONObject worker = server.store().getJSONArray("workers").getJSONObject(21); // 吕刚, section 2
    private final String id = worker.getString("IdentityCardSha256");

    /** The stand-in is shared by all test classes: drop the face registered here. */
    @After
    public void restore() {
        synchronized (server.store()) {
            server.faces().remove(id);
            server.files().remove("face/" + id + ".jpg");
        }
    }

    @Test
    public void goodFaceIsRegisteredAndRecognised() throws Exception {
        // The worker's section is checked first because recognition later passes the signed-in
        // section, which is not the worker's.
        assertEquals(2, worker.getIntValue("ProjectApartmentId"));
        Session.login("jl_wang", "Jianli@2024"); // signed in to section 1
        // The front camera is added before the activity is built, so it is present when the
        // activity is set up.
        Camera.addFront();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RegisterActivity.class)
                .putExtra("userId", id).putExtra("name", worker.getString("WorkerName"));
        RegisterActivity act = Robolectric.buildActivity(RegisterActivity.class, intent).setup().get();
        CameraHelper camera = act.cameraHelper;
        // Reports the preview surface as ready; previewing must then be true.
        Camera.surfaceReady(camera);
        assertTrue(camera.previewing);
        assertEquals("开始注册", act.getBtnTakePic().getText().toString());

        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // past the 500 ms click guard
        act.getBtnTakePic().performClick();
        assertEquals("暂停注册", act.getBtnTakePic().getText().toString());
        // Reports a detected face to the helper with the value 85, which must turn capturing on.
        Camera.face(camera, 85);
        assertTrue(camera.capturing);
        byte[] jpeg = Camera.photo(90);
        // The photo bytes reach the ImageReader through JpegFrame, the shadow installed by
        // @Config.
        JpegFrame.deliver(camera.imageReader, jpeg);

        // Registration ends by finishing the activity, so this wait covers the upload round trip.
        Wait.until(act::isFinishing);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, act.getIvPhoto().getVisibility()); // the captured photo is shown
        assertEquals(800, shadowOf(act).getResultCode());
        Intent result = shadowOf(act).getResultIntent();
        String path = "face/" + id + ".jpg";
        assertEquals(path, result.getStringExtra("filePath"));
        File photo = new File(result.getStringExtra("photoPath"));
        assertTrue(photo.isFile());
        JSONObject face = server.faces().getJSONObject(id);
        assertEquals(worker.getString("WorkerName"), face.getString("name"));
        assertEquals(path, face.getString("filePath"));
        // Byte equality shows the server holds exactly the photo saved on the device.
        assertTrue(Arrays.equals(Files.readAllBytes(photo.toPath()), server.files().get(path)));

        // recognised as AttendanceActivity asks: the same photo and the signed-in section
        String reply = ApiUtils.uploadFile("https://x.example/cy/xy/faceRecognition/distinguish", photo,
                Map.of("projectApartmentId", String.valueOf(ApiUtils.projectApartmentId))).execute().body().string();
        assertEquals(worker.getString("WorkerName"), JSON.parseObject(reply).getJSONObject("result").getString("name"));
    }
}
