/*
 * The constructor reads the saved facing with a blocking DataStore read, starts the background
 * thread and opens the camera once the TextureView has a surface. openCamera picks the lens, the
 * preview and JPEG sizes and the ImageReader, then hands the device to stateCallback. startPreview
 * reuses that callback, stopPreview only stops the repeating request, and closeCamera releases
 * session, device and reader in that order. captureCallback maps each frame's face boxes through
 * toViewRect and posts them to the main thread. reset flips facing, closes, reopens and then saves
 * the choice; stopBackgroundThread is separate and blocks until the thread ends.
 */
package app.camera

import android.content.Context
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CameraMetadata
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.CaptureResult
import android.hardware.camera2.TotalCaptureResult
import android.media.ImageReader
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.util.Size
import android.view.TextureView
import androidx.navigation.fragment.b_2
import app.attendance.handlers.UiActionTask
import app.datastore.DataStoreManager
import kotlinx.coroutines.flow.first
import app.datastore.DataStoreProvider
import androidx.datastore.preferences.core.edit
import com.zalsatro.attendance.view.AutoFitTextureView
import face.DetectedFace
import kotlinx.coroutines.runBlocking

/**
 * camera2 preview with face statistics and JPEG capture. Camera callbacks run on a background
 * HandlerThread; faces go to [facesCallback] on the UI thread, saved photos to [photoCallback].
 * The camera opens as soon as the TextureView has its surface. The facing (front first) is kept
 * in DataStoreManager.lastUseCameraFacing.
 */
class CameraHelper(@JvmField val context: Context, @JvmField val textureView: AutoFitTextureView) {
    @JvmField var photoCallback: PhotoCallback? = null
    @JvmField var facesCallback: FacesCallback? = null
    /**
     * Null before opening and after closeCamera; startPreview and takePicture branch on it, and
     * the surface listener opens the camera only while it is null.
     */
    @JvmField var cameraDevice: CameraDevice? = null
    /**
     * takePicture needs it, stopPreview stops its repeating request, and closeCamera closes and
     * clears it.
     */
    @JvmField var captureSession: CameraCaptureSession? = null
    /**
     * Made afresh by each openCamera at the largest JPEG size; closed in closeCamera.
     */
    @JvmField var imageReader: ImageReader? = null
    /**
     * Created together with backgroundHandler and cleared together with it; the handler is where
     * the camera, reader and capture callbacks run.
     */
    @JvmField var backgroundThread: HandlerThread? = null
    @JvmField var backgroundHandler: Handler? = null
    /**
     * Degrees from the sensor characteristics, 0 when missing; it chooses the aspect-ratio order
     * in openCamera and the rotation in toViewRect.
     */
    @JvmField var sensorOrientation = 0
    /**
     * A LENS_FACING constant: init replaces it with the saved value, then openCamera replaces it
     * with the lens it actually opened.
     */
    @JvmField var facing = CameraMetadata.LENS_FACING_FRONT
    /** Asks camera2 for face statistics (when [faceSupported]). */
    @JvmField var faceDetectEnabled = true
    /**
     * True only when the opened camera lists the SIMPLE face-detect mode; null modes count as
     * unsupported.
     */
    @JvmField var faceSupported = false
    /** A preview session has been requested and not stopped. */
    @JvmField var previewing = false
    /** Faces are handed to [facesCallback] only while this is set. */
    @JvmField var detecting = true
    /** Set by [takePicture]; cleared when the photo is shown or saving failed. */
    @JvmField var capturing = false
    /**
     * While null, toViewRect returns face bounds unmapped.
     */
    @JvmField var activeArray: Rect? = null
    /**
     * 640x480 until openCamera chooses; toViewRect falls back on it before the view has a size.
     */
    @JvmField var previewSize = Size(640, 480)
    @JvmField val stateCallback = CameraStateCallback(this)
    /**
     * Moves face results from the background thread to the main thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Used only for the facing key; the reads and writes go through DataStoreProvider's store.
     */
    private val dataStoreManager = DataStoreManager(context)

    @JvmField val captureCallback: CameraCaptureSession.CaptureCallback = object : CameraCaptureSession.CaptureCallback() {
        override fun onCaptureCompleted(session: CameraCaptureSession, request: CaptureRequest, result: TotalCaptureResult) {
            // With detection off, frames are dropped before any list is built.
            if (!detecting) return
            // A result without face statistics counts as no faces, so an empty list is still
            // posted.
            val faces = result.get(CaptureResult.STATISTICS_FACES) ?: emptyArray()
            val faceInfoList = ArrayList<DetectedFace>()
            for (face in faces) {
                faceInfoList.add(DetectedFace(toViewRect(face.bounds), face))
            }
            mainHandler.post(UiActionTask(this@CameraHelper, faceInfoList, 3))
        }
    }

    init {
        facing = try {
            // Blocks the constructing thread; a missing key or any read failure keeps the
            // front-facing default.
            runBlocking { DataStoreProvider.dataStore(context).data.first()[dataStoreManager.lastUseCameraFacing] ?: facing }
        } catch (e: Exception) {
            facing
        }
        textureView.surfaceTextureListener = object : TextureView.SurfaceTextureListener {
            override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
                // Opens only while no device is open, so a returning surface does not open a
                // second one.
                if (cameraDevice == null) openCamera()
            }
            override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {}
            override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean = true
            override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {}
        }
        // The thread must exist before openCamera passes its handler; the call below covers a
        // surface that already exists when the helper is built.
        startBackgroundThread()
        if (textureView.isAvailable) openCamera()
    }

    fun startBackgroundThread() {
        // A second call keeps the running thread.
        if (backgroundThread != null) return
        val thread = HandlerThread("CameraBackground")
        thread.start()
        backgroundThread = thread
        backgroundHandler = Handler(thread.looper)
    }

    fun stopBackgroundThread() {
        val thread = backgroundThread ?: return
        // quitSafely lets queued callbacks finish, and join blocks the caller until the thread
        // ends; only then are the fields cleared.
        thread.quitSafely()
        thread.join()
        backgroundThread = null
        backgroundHandler = null
    }

    /** Opens the camera of [facing] (or the first one); preview starts in CameraStateCallback. */
    fun openCamera() {
        // Without a surface nothing opens; the surface listener calls back later.
        if (!textureView.isAvailable) return
        // Restarts the thread if stopBackgroundThread ran since init.
        startBackgroundThread()
        try {
            val manager = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
            val ids = manager.cameraIdList
            if (ids.isEmpty()) return
            // This is the first camera whose lens matches facing, else the first id, so asking for
            // back on a front-only device opens the front one.
            val id = ids.firstOrNull { manager.getCameraCharacteristics(it).get(CameraCharacteristics.LENS_FACING) == facing } ?: ids[0]
            val characteristics = manager.getCameraCharacteristics(id)
            // Records the lens actually opened, so reset toggles from the real one.
            facing = characteristics.get(CameraCharacteristics.LENS_FACING) ?: facing
            sensorOrientation = characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION) ?: 0
            activeArray = characteristics.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE)
            val modes = characteristics.get(CameraCharacteristics.STATISTICS_INFO_AVAILABLE_FACE_DETECT_MODES)
            faceSupported = modes != null && modes.contains(CameraMetadata.STATISTICS_FACE_DETECT_MODE_SIMPLE)
            val map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)
            // The JPEG size is the largest by pixel count: 4000x3000 (12.0M) beats 3840x2160
            // (8.3M); 640x480 is used when no map or size exists.
            val jpegSize = map?.getOutputSizes(ImageFormat.JPEG)?.maxByOrNull { it.width * it.height } ?: Size(640, 480)
            // This is the largest area within 1920x1080: 1920x1080 is kept and 2560x1440 filtered
            // out; 640x480 is used when nothing is left.
            previewSize = map?.getOutputSizes(SurfaceTexture::class.java)
                ?.filter { it.width <= 1920 && it.height <= 1080 }?.maxByOrNull { it.width * it.height } ?: Size(640, 480)
            textureView.surfaceTexture?.setDefaultBufferSize(previewSize.width, previewSize.height)
            // Portrait screen: the sensor's landscape size is shown turned.
            if (sensorOrientation == 90 || sensorOrientation == 270) {
                // For example, 1920x1080 with orientation 90 gives the view a 1080:1920 ratio.
                textureView.setAspectRatio(previewSize.height, previewSize.width)
            } else {
                textureView.setAspectRatio(previewSize.width, previewSize.height)
            }
            val reader = ImageReader.newInstance(jpegSize.width, jpegSize.height, ImageFormat.JPEG, 2)
            reader.setOnImageAvailableListener(CameraImageListener(this), backgroundHandler)
            imageReader = reader
            // The open is asynchronous and its result reaches stateCallback on backgroundHandler;
            // any exception in this block, including a missing permission, is only logged through
            // b_2.P.q.
            manager.openCamera(id, stateCallback, backgroundHandler)
        } catch (e: Exception) {
            b_2.P.q("XY:CameraHelper", e.message)
        }
    }

    /** Starts the preview again: a new session on the open camera, else opens it. */
    fun startPreview() {
        val device = cameraDevice
        if (device != null) {
            // Reuses the callback's path for a newly opened device without a new camera2 open.
            stateCallback.onOpened(device)
        } else {
            openCamera()
        }
    }

    fun stopPreview() {
        // Cleared first, so the flag is off even if stopRepeating throws; the session stays open
        // for startPreview.
        previewing = false
        try {
            captureSession?.stopRepeating()
        } catch (e: Exception) {
            b_2.P.q("XY:CameraHelper", e.message)
        }
    }

    /** One JPEG into [imageReader]; CameraImageListener saves it and calls [photoCallback]. */
    fun takePicture() {
        val device = cameraDevice ?: return
        val session = captureSession ?: return
        val reader = imageReader ?: return
        // A capture already in flight makes the call return, not queue; any missing piece also
        // returns without touching capturing.
        if (capturing) return
        capturing = true
        try {
            val builder = device.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE)
            builder.addTarget(reader.surface)
            // No capture callback is given: the JPEG arrives only through the reader's listener.
            session.capture(builder.build(), null, backgroundHandler)
        } catch (e: Exception) {
            capturing = false
            // Without a photoCallback this failure goes unreported.
            photoCallback?.onPhotoError("拍照失败")
        }
    }

    fun closeCamera() {
        // Each piece is nulled, so a later openCamera or the surface listener starts fresh; the
        // background thread keeps running.
        previewing = false
        captureSession?.close()
        captureSession = null
        cameraDevice?.close()
        cameraDevice = null
        imageReader?.close()
        imageReader = null
    }

    /** The attendance screen's name for [reset]. */
    fun switchCamera() = reset()

    /** Switches between front and back camera (the switch button), remembering the choice. */
    fun reset() {
        // Only FRONT and BACK alternate; any other facing, such as EXTERNAL, becomes FRONT.
        facing = if (facing == CameraMetadata.LENS_FACING_FRONT) CameraMetadata.LENS_FACING_BACK else CameraMetadata.LENS_FACING_FRONT
        closeCamera()
        // The close can interrupt a capture whose image never reaches the listener, and
        // takePicture would keep returning early while this flag stayed set.
        capturing = false
        openCamera()
        try {
            // Saved after reopening and blocking the caller; a failed write is only logged, and
            // the switch still holds for this instance.
            runBlocking { DataStoreProvider.dataStore(context).edit { it[dataStoreManager.lastUseCameraFacing] = facing } }
        } catch (e: Exception) {
            b_2.P.q("XY:CameraHelper", e.message)
        }
    }

    /** Face bounds (active array) to view coordinates: turned by the sensor, mirrored for front. */
    fun toViewRect(bounds: Rect): RectF {
        val rect = RectF(bounds)
        val array = activeArray ?: return rect
        var w = textureView.width.toFloat()
        var h = textureView.height.toFloat()
        // Before layout the view is 0x0, so the preview size is used turned: 1920x1080 gives
        // 1080x1920.
        if (w == 0f || h == 0f) {
            w = previewSize.height.toFloat()
            h = previewSize.width.toFloat()
        }
        val matrix = Matrix()
        // The array center maps to 0 and its edges to ±1, then the result is rotated, mirrored for
        // front, scaled and shifted to the view. Example: array 4000x3000, orientation 90, back
        // lens, view 1080x1920: point (3000,1500) → (1000,0) → (0.5,0) → (0,0.5) → (0,480) →
        // (540,1440).
        matrix.setTranslate(-array.exactCenterX(), -array.exactCenterY())
        matrix.postScale(2f / array.width(), 2f / array.height())
        matrix.postRotate(sensorOrientation.toFloat())
        if (facing == CameraMetadata.LENS_FACING_FRONT) matrix.postScale(-1f, 1f)
        matrix.postScale(w / 2f, h / 2f)
        matrix.postTranslate(w / 2f, h / 2f)
        // mapRect keeps the bounding box of the mapped corners, so a rotated box stays
        // axis-aligned.
        matrix.mapRect(rect)
        return rect
    }
}
