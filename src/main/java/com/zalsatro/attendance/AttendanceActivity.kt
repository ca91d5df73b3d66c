/*
 * Runs a face-triggered attendance screen. The camera helper reports each detection result to
 * onFacesDetected. While recognizing is true, the first face that scores high enough takes one
 * picture; if faces stay absent, a five-second countdown starts. onPhotoSaved uploads the saved
 * photo for recognition and hands the response to FaceRecognitionCallback. submitAttendance takes
 * two hashes and a photo file, shrinks the JPEG to 50000 bytes or less and posts it with location,
 * direction and project ids. The detection callbacks and the countdown messages share the
 * recognizing, firstFaceTime, countdownStarted, countdownTimer and countdownSeconds fields, and
 * onCreate must assign cameraHelper before any of them run.
 */
package com.zalsatro.attendance

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.b_2
import callback.JsonCallback
import callback.ResponseCallback
import app.camera.CameraHelper
import camera.FaceDetectionListener
import camera.PictureCallback
import com.zalsatro.attendance.service.MapLocationService
import com.zalsatro.attendance.view.AutoFitTextureView
import com.zalsatro.attendance.view.FaceView
import coroutine.CoroutineErrorHandler
import com.xuexiang.xui.widget.dialog.LoadingDialog
import face.FaceResult
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Base64
import java.util.Date
import java.util.HashMap
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.Http
import stats.ScoreStats
import tracker.FaceTracker
import ui.AttendResultHandler
import app.attendance.handlers.BaseActivity
import app.attendance.handlers.ActivityClickListener
import app.attendance.handlers.AttendanceHandlerCallback
import ui.ErrorMessageRunnable
import ui.LocationErrorRunnable
import ui.PhotoTakenRunnable
import ui.RecognizingRunnable

class AttendanceActivity : BaseActivity(), FaceDetectionListener {
    companion object {
        const val DEFAULT_VALUE = 0

        /** The exit button's back (NavClickListener). */
        @JvmStatic
        fun handleBackPressed(activity: AttendanceActivity) {
            activity.onBackPressed()
        }

        /**
         * Builds and posts one attendance record; the outcome is handled by AttendResultHandler
         * through JsonCallback, not returned here.
         */
        @JvmStatic
        fun submitAttendance(
            activity: AttendanceActivity,
            idCardOrPassportSha256: String,
            featureSha256: String,
            file: File
        ) {
            val location = MapLocationService.lastLocation
            // A missing fix or any nonzero errorCode stops submission before the file is read, and
            // the UI is told through LocationErrorRunnable.
            if (location == null || location.errorCode != 0) {
                // 定位失败
                activity.runOnUiThread(LocationErrorRunnable(activity, 0))
                return
            }
            var bytes = file.readBytes()
            // An empty file or an image that cannot be decoded makes the method return with no
            // message to the user.
            var bitmap: Bitmap = (if (bytes.isEmpty()) null else BitmapFactory.decodeByteArray(bytes, 0, bytes.size))
                ?: return // 图片解码失败
            // ccc only counts shrink passes for the debug log.
            var ccc = 0
            bytes = file.readBytes()
            // Each pass scales the current bitmap to 90% per side, about 81% of the pixels, and
            // re-encodes it; for example 2000x1500 becomes 1800x1350, then 1620x1215, until the
            // bytes are 50000 or fewer. A file already that small skips the loop and is sent
            // unchanged.
            while (bytes.size > 50000) {
                ccc++
                if (App.debug) {
                    Log.d("mylog:-", "cc count $ccc")
                }
                // 原始图像的宽度和高度
                val originalWidth = bitmap.width
                val originalHeight = bitmap.height
                // 创建一个变换矩阵
                val matrix = Matrix()
                // 缩放至原来的百分之90
                val scaleFactor = 0.9f
                // 设置缩放矩阵
                matrix.setScale(scaleFactor, scaleFactor)
                // 创建一个新的 Bitmap 对象
                val scaledBitmap =
                    Bitmap.createBitmap(bitmap, 0, 0, originalWidth, originalHeight, matrix, true)
                var outputStream: ByteArrayOutputStream? = null
                val scaledBytes =
                    try {
                        outputStream = ByteArrayOutputStream()
                        // At quality 100 the size falls only through the smaller dimensions, not
                        // through stronger compression.
                        scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
                        outputStream.toByteArray()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    } finally {
                        try {
                            outputStream?.close()
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    }
                // If encoding fails, the loop stops and the last good bytes are sent, even if they
                // are still over the limit.
                if (scaledBytes == null) {
                    break
                }
                bytes = scaledBytes
                // The next pass starts from this decoded JPEG, so each pass also re-encodes the
                // image once more.
                bitmap = (if (bytes.isEmpty()) null else BitmapFactory.decodeByteArray(bytes, 0, bytes.size))!!
            }
            // The basic java.util encoder adds no line breaks, so PhotoBase64 is a single line of
            // text.
            val base64 = Base64.getEncoder().encode(bytes)
            if (App.debug) {
                // Debug builds keep the compressed JPEG and its base64 text next to the source
                // file.
                File(file.absolutePath + ".compress.jpg").writeBytes(bytes)
                File(file.absolutePath + ".compress.base64").writeBytes(base64)
            }
            val map = HashMap<String, Any?>()
            // IsEnter is true only when the direction extra was "1"; a null or any other value is
            // sent as an exit.
            map["IsEnter"] = activity.direction == "1"
            map["IdentityCardSha256"] = idCardOrPassportSha256
            map["FeatureSha256"] = featureSha256
            map["PhotoBase64"] = String(base64)
            // AttendTime comes from the device clock in its default time zone, to the minute.
            map["AttendTime"] = SimpleDateFormat("yyyy-MM-dd HH:mm").format(Date())
            map["ProjectApartmentIds"] = activity.projectApartmentIds
            // The location is read again here, and if it has become null, Lng and Lat are left out
            // of the map.
            val lastLocation = MapLocationService.lastLocation
            if (lastLocation != null) {
                map["Lng"] = lastLocation.longitude.toString()
                map["Lat"] = lastLocation.latitude.toString()
            }
            Http.client
                .postJson(
                    "https://attendance.api.zalsatro.com/api/Attendance/AddJlv2",
                    map
                ).enqueue(JsonCallback(AttendResultHandler(activity), activity))
        }
    }

    /**
     * For example, an empty result at t=0 sets firstFaceTime, and another empty result at t=5200
     * starts the countdown; any face resets it.
     */
    override fun onFacesDetected(faces: List<FaceResult>) {
        if (recognizing && faces.isEmpty()) {
            if (!countdownStarted) {
                // Long.MAX_VALUE means no absence is being timed, so the first empty result only
                // records the time.
                if (firstFaceTime != Long.MAX_VALUE) {
                    if (System.currentTimeMillis() - firstFaceTime >= 5000) { //未检测到人脸五秒后开始倒计时
                        countdownStarted = true
                        countdownSeconds = 5
                        tvTip.visibility = View.VISIBLE
                        // A new Timer is made for each countdown because a cancelled Timer cannot
                        // be scheduled again.
                        countdownTimer = Timer()
                        countdownTimer.schedule(object : TimerTask() {
                            override fun run() {
                                // The tick goes through the main-looper handler because tvTip must
                                // be changed on the UI thread.
                                countdownHandler.sendEmptyMessage(3)
                            }
                        }, 0, 1000)
                    }
                } else {
                    firstFaceTime = System.currentTimeMillis()
                }
            }
        } else {
            // This branch runs for any non-empty list and also whenever recognizing is false, so
            // pausing clears the countdown; cancelling an already cancelled Timer does nothing.
            countdownStarted = false
            countdownTimer.cancel()
            tvTip.visibility = View.INVISIBLE
            firstFaceTime = Long.MAX_VALUE
        }
        // The overlay gets every result, including empty ones, so its boxes clear when faces
        // leave.
        viewFace.faces = faces
        if (recognizing && faces.isNotEmpty()) {
            for (face in faces) {
                // A score under 70 is skipped unless there are more than 200 samples averaging
                // below 50; with 250 samples at 45, a face scoring 40 still triggers.
                if (face.score.score < 70 && !(ScoreStats.count > 200 && ScoreStats.averageScore < 50)) {
                    continue
                }
                // Clearing recognizing first stops later frames from asking for a second picture.
                recognizing = false
                cameraHelper.takePicture()
                break
            }
        }
    }

    @JvmField var loadingDialog: LoadingDialog? = null
    /**
     * Views are looked up on first access, which must come after setContentView in onCreate.
     */
    val btnTakePic: Button by lazy { findViewById<Button>(R.id.btn_take_picture) }
    val btnSwitchCamera: Button by lazy { findViewById<Button>(R.id.btn_switch_camera) }
    val btnExit: Button by lazy { findViewById<Button>(R.id.btn_exit) }
    val viewFace: FaceView by lazy { findViewById<FaceView>(R.id.faceView) }
    val ivPhoto: ImageView by lazy { findViewById<ImageView>(R.id.ivPhoto) }
    val tvProjectApartmentName: TextView by lazy { findViewById<TextView>(R.id.tvProjectApartmentName) }
    val tvConstructionProjectApartmentName: TextView by lazy { findViewById<TextView>(R.id.tvConstructionProjectApartmentName) }
    val tvTip: TextView by lazy { findViewById<TextView>(R.id.tvTip) }

    lateinit var cameraHelper: CameraHelper
    /**
     * When this is false, onFacesDetected draws faces but neither times absence nor takes
     * pictures.
     */
    @JvmField
    var recognizing = false
    /**
     * The direction extra "1" means entry, both for the title and for IsEnter.
     */
    var direction: String? = null
    /**
     * These ids are sent as they are and stay null if the intent lacks the extra.
     */
    var projectApartmentIds: IntArray? = null
    @JvmField val faceTrackerPrimary = FaceTracker()
    @JvmField val faceTrackerSecondary = FaceTracker()
    // 开始未检测到人脸的时间
    @JvmField var firstFaceTime = Long.MAX_VALUE
    //开始倒计时的标记
    @JvmField var countdownStarted = false
    //计时器
    @JvmField var countdownTimer: Timer = Timer()
    //倒计时时间
    @JvmField var countdownSeconds = 5
    /** The countdown's ticks (message 3): "未检测到人脸，N秒后暂停考勤", pausing at 0 (AttendanceHandlerCallback). */
    val countdownHandler = Handler(Looper.getMainLooper(), AttendanceHandlerCallback(this))
    // An inline countdown handler: nothing sends to it, as the Timer posts to countdownHandler.
    val uiHandler = Handler(Looper.getMainLooper()) { msg ->
        when (msg.what) {
            // Message 2 cancels the timer every time; only at countdownSeconds 0 does it also
            // reset the absence timing and take a picture.
            2 -> {
                if (countdownTimer != null) {
                    countdownTimer!!.cancel()
                }
                if (countdownSeconds == 0) {
                    if (cameraHelper != null) {
                        countdownTimer!!.cancel();
                        tvTip.visibility = View.INVISIBLE
                        firstFaceTime = Long.MAX_VALUE // 重置开始未检测到人脸的时间
                        cameraHelper!!.takePicture()
                    }
                    return@Handler true
                }
            }

            3 -> {
                // The value is decremented before it is shown, so the first tick after setting 5
                // shows 4.
                countdownSeconds--
                tvTip.text = "距离关闭屏幕还有$countdownSeconds?"
            }
        }
        // Returning true marks every message as handled.
        true
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_attendance)
        direction = intent.getStringExtra("direction")
        projectApartmentIds = intent.getIntArrayExtra("projectApartmentIds")
        val projectApartmentNames = intent.getStringArrayExtra("projectApartmentNames")
        projectApartmentNames?.let {
            tvConstructionProjectApartmentName.text =
                projectApartmentNames.joinToString("\n")
        }
        setTitleText(if (direction == "1") "进场考勤" else "离场考勤")
        // The project info is read on IO, failures go to CoroutineErrorHandler with code -2, and
        // lifecycleScope cancels the work when the activity is destroyed.
        lifecycleScope.launch(Dispatchers.IO + CoroutineErrorHandler(-2, "默认错误")) {
            val data = App.dataStoreManager.readProjectInfo(App.dataStoreManager.currentLoginProjectInfo)
            data?.also {
                withContext(Dispatchers.Main) {
                    tvProjectApartmentName.text = data.get("ProjectApartmentName").toString()
                }
            }
        }

        // This activity receives the helper's detection results and picture outcomes; detecting
        // starts as false.
        cameraHelper = CameraHelper(this, findViewById<View>(R.id.camera_preview) as AutoFitTextureView).apply {
            facesCallback = this@AttendanceActivity
            detecting = false
            photoCallback = object : PictureCallback {
                // The UI steps are posted with runOnUiThread, so they run on the main thread
                // whichever thread calls this.
                override fun onPhotoSaved(filePath: String) {
                    val file = File(filePath)
                    this@AttendanceActivity.runOnUiThread(
                        PhotoTakenRunnable(this@AttendanceActivity, file, this@AttendanceActivity)
                    )
                    val file1 = File(filePath)
                    // The form uses Http's single projectApartmentId, not this screen's
                    // projectApartmentIds.
                    val form = mutableMapOf("projectApartmentId" to Http.projectApartmentId.toString())
                    this@AttendanceActivity.runOnUiThread(
                        RecognizingRunnable(this@AttendanceActivity, this@AttendanceActivity, 0)
                    )
                    Http.client
                        .uploadFile(
                            "https://attendance.api.zalsatro.com/cy/xy/faceRecognition/distinguish",
                            file1,
                            form
                        ).enqueue(
                            ResponseCallback(
                                FaceRecognitionCallback(this@AttendanceActivity, this@AttendanceActivity, file),
                                this@AttendanceActivity
                            )
                        )
                }

                override fun onPhotoError(msg: String) {
                    this@AttendanceActivity.runOnUiThread(ErrorMessageRunnable(this@AttendanceActivity, msg, 0))
                }
            }
        }
        // The label starts as "考勤"; setButtonState uses the danger background only for "暂停".
        setButtonState("考勤")
        // 考勤 / 暂停 切换
        btnTakePic.setOnClickListener(ActivityClickListener(this, 0))
        btnSwitchCamera.setOnClickListener {
            cameraHelper.switchCamera()
        }
        btnExit.setOnClickListener {
            // This calls the superclass version directly, whereas handleBackPressed calls the
            // activity's own onBackPressed.
            super.onBackPressed()
        }
    }

    override fun onStop() {
        super.onStop()
        // The camera is stopped in order: preview, then device, then background thread. Any
        // exception, such as cameraHelper not yet being set, is logged and swallowed so that
        // onStop still completes.
        try {
            cameraHelper.stopPreview()
            cameraHelper.closeCamera()
            cameraHelper.stopBackgroundThread()
        } catch (e: Exception) {
            b_2.P.q("AttendanceActivity", e.message)
            if (App.debug)
                e.printStackTrace()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // A countdown still running when the screen goes must not tick on it.
        countdownTimer.cancel()
    }

    fun setButtonState(name: String) {
        if (name == "暂停") {
            btnTakePic.background = resources.getDrawable(R.drawable.cy_btn_danger_bg, null)
        } else {
            btnTakePic.background = resources.getDrawable(R.drawable.cy_btn_primary_bg, null)
        }
        btnTakePic.text = name
    }
}
