/*
 * Captures a face photo from the camera preview and registers it with the server for the user
 * named in the launch intent. CameraHelper feeds each batch of detected faces to onFacesDetected,
 * which triggers at most one takePicture per time isRegistering is set to true. The saved photo
 * then goes through PhotoCallback, which shows UI feedback and uploads the file with userId, name
 * and projectApartmentId. A successful response shuts the camera down and returns both the local
 * photo path and the server path to the caller. isRegistering is the only state shared between the
 * detection callback and the rest of the screen.
 */
package com.zalsatro.attendance

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import androidx.navigation.fragment.b_2
import app.attendance.handlers.ActivityClickListener
import app.attendance.handlers.AttendanceClickListener
import app.attendance.handlers.BaseActivity
import app.attendance.handlers.LoginSuccessRunnable
import app.attendance.handlers.MessageRunnable
import app.attendance.handlers.ActionRunnable
import app.attendance.handlers.ShowRegisterLoadingTask
import app.attendance.handlers.UiMessageRunnable
import app.attendance.handlers.UiTaskRunnable
import app.camera.CameraHelper
import app.camera.FacesCallback
import app.camera.PhotoCallback
import app.core.ClickThrottle
import app.util.XyApiCallback
import json.JsonObjectNode
import net.ResultCallback
import com.zalsatro.attendance.view.AutoFitTextureView
import com.zalsatro.attendance.view.FaceView
import widget.LoadingDialog
import face.DetectedFace
import stats.ScoreStats
import http.ResponseInfo
import util.ApiUtils
import java.io.File
import kotlin.jvm.internal.Ref

class RegisterActivity : BaseActivity(), FacesCallback {
    // 成员变量
    val btnTakePic: Button by lazy { findViewById(R.id.btn_take_picture) }
    val btnSwitchCamera: Button by lazy { findViewById(R.id.btn_switch_camera) }
    val viewFace: FaceView by lazy { findViewById(R.id.faceView) }
    val ivPhoto: ImageView by lazy { findViewById(R.id.ivPhoto) }
    /**
     * Assigned in onCreate. The photo callback and onStop both reach the camera through this one
     * instance.
     */
    lateinit var cameraHelper: CameraHelper

    // 采集相关
    @JvmField val faceTracker = ClickThrottle()
    /**
     * While false, detection frames only redraw the face overlay. While true, the first frame that
     * meets the capture condition takes one picture.
     */
    @JvmField
    var isRegistering = false

    companion object {

        const val DEFAULT_INT = 0
        const val DEFAULT_VALUE = 0
        const val STATE_FLAG = 0
    }

    /**
     * Every batch of faces is handed to FaceView for drawing. When registering, && binds tighter
     * than ||, so the test is score >= 70 OR (count > 200 AND average < 50). For faces scored 40
     * and 75, the second one triggers. If ScoreStats.count is 201 and averageScore is 45, the
     * first face triggers even at 40, because the second clause does not depend on the face.
     */
    override fun onFacesDetected(faces: List<DetectedFace>) {
        viewFace.faces = faces
        if (isRegistering) {
            // 分数足够或满足计数条件时停止采集并拍照
            faces.forEach { face ->
                if (face.score.score >= 70 ||
                    ScoreStats.count > 200 && ScoreStats.averageScore < 50
                ) {
                    // Clearing the flag before takePicture keeps later frames from firing another
                    // shot. The return leaves onFacesDetected entirely, because forEach is inline
                    // and this is a non-local return.
                    isRegistering = false
                    cameraHelper.takePicture()
                    return
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_register)
        setTitleText("采集人脸")
        // The !! throws NullPointerException if the activity is started without the userId or name
        // extras.
        val userId = intent.getStringExtra("userId")!!
        val name = intent.getStringExtra("name")!!
        val textureView: AutoFitTextureView = findViewById(R.id.camera_preview)
        cameraHelper = CameraHelper(this,textureView)
        // 设置人脸检测回调
        cameraHelper.facesCallback = this
        // Captured so that the anonymous callbacks below can pass the activity, because inside an
        // object expression this refers to the callback.
        val activity = this

        cameraHelper.photoCallback = object : PhotoCallback {
            override fun onPhotoSaved(filePath: String) {
                val imgFile = File(filePath)
                // UI work is posted with runOnUiThread, so it runs on the main thread whichever
                // thread delivers the photo callback.
                runOnUiThread(
                    LoginSuccessRunnable(
                        activity,
                        imgFile,
                        activity
                    )
                )
                // A mutable holder passed both to ShowRegisterLoadingTask and to the
                // onRequestStart runnable, so both work on the same LoadingDialog reference.
                val dialogHolder = Ref.ObjectRef<LoadingDialog>()
                runOnUiThread(
                    ShowRegisterLoadingTask(
                        dialogHolder,
                        activity
                    )
                )

                // All values are strings, so the numeric projectApartmentId is converted with
                // toString.
                val params = mapOf(
                    "userId" to userId,
                    "name" to name,
                    "projectApartmentId" to ApiUtils.projectApartmentId.toString()
                )

                val action:ResultCallback = object : ResultCallback() {
                    override fun onRequestStart() {
                        runOnUiThread(UiTaskRunnable(dialogHolder,3))
                    }
                    override fun onResponseFailed(error: JsonObjectNode, info: ResponseInfo): Boolean {
                        runOnUiThread(
                            ActionRunnable(
                                activity,
                                3
                            )
                        )
                        return false
                    }
                    override fun onResponseSuccess(response: JsonObjectNode, info: ResponseInfo) {
                        runOnUiThread(UiMessageRunnable(activity, 2))
                        // The camera is released in this order (preview, device, background
                        // thread) before finish, because the activity is leaving with a result.
                        cameraHelper.stopPreview()
                        cameraHelper.closeCamera()
                        cameraHelper.stopBackgroundThread()
                        // The server's path is read from result.path and returned as filePath. The
                        // local capture is returned separately as photoPath.
                        val data = response.getJSONObject("result")
                        // 返回结果
                        val intent = Intent()
                        intent.putExtra("photoPath", filePath)
                        intent.putExtra("filePath", data.getString("path"))
                        setResult(800, intent)

                        finish()
                    }

                }
                ApiUtils.httpClient.uploadFile("https://server.example/cy/xy/faceRecognition/register",imgFile,params).enqueue(XyApiCallback(action,activity))
            }

            override fun onPhotoError(msg: String) {
                runOnUiThread(MessageRunnable(activity, msg, 1))
            }

        }
        // 拍照按钮点击
        btnTakePic.setOnClickListener(ActivityClickListener(this@RegisterActivity,3))
        btnSwitchCamera.setOnClickListener(AttendanceClickListener(activity,1))
    }


    /**
     * Releases the camera each time the screen stops. Any exception from the teardown is logged
     * and not rethrown, and the stack trace is printed only in debug builds.
     */
    override fun onStop() {
        super.onStop()
        try {
            cameraHelper.stopPreview()
            cameraHelper.closeCamera()
            cameraHelper.stopBackgroundThread()
        } catch (e: Exception) {
            b_2.P.q("RegisterActivity", e.message)
            if (App.isDebug) {
                e.printStackTrace()
            }
        }
    }

    /** The register button's label after a failed request (ActionRunnable 3): same as updateButtonState. */
    fun showMessage(payload: String?) {
        updateButtonState(payload)
    }

    /**
     * 更新按钮状态
     * @param payload: String 按钮状态
     */
    fun updateButtonState(payload: String?) {
        // 设置按钮背景
        val backgroundId = if("暂停注册".equals(payload)) R.drawable.cy_btn_danger_bg else R.drawable.cy_btn_primary_bg
        btnTakePic.background = resources.getDrawable(backgroundId, null)
        btnTakePic.text = payload
    }
}
