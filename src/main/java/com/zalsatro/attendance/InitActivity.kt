package com.zalsatro.attendance

import android.Manifest
import android.content.Intent
import android.location.LocationManager
import android.os.Bundle
import android.widget.TextView
import app.attendance.handlers.LocationCheckRunnable
import app.attendance.handlers.LogUploadRunnable
import app.attendance.handlers.MapLocationActivity
import app.attendance.handlers.ToastRunnable
import androidx.core.location.LocationManagerCompat
import com.zalsatro.attendance.databinding.ActivityInitBinding
import com.zalsatro.attendance.service.MapLocationService
import kotlin.jvm.internal.Ref

/**
 * Before the camera screen: location and camera permission, a location fix, then the area check
 * (LocationCheckRunnable / InitLoginCallback open AttendanceActivity or say "当前位置不可考勤").
 * Started by HomeFragment with the extras direction, projectApartmentIds and projectApartmentNames.
 */
class InitActivity : MapLocationActivity() {

    companion object {
        const val STATE_FLAG = 0
    }

    @JvmField var binding: ActivityInitBinding? = null
    @JvmField var direction: String? = null
    @JvmField var projectApartmentIds: IntArray? = null
    @JvmField var projectApartmentNames: Array<String>? = null
    /** Keeps LocationCheckRunnable polling; it clears it itself once the area check is sent. */
    private val polling = Ref.BooleanRef()

    val tvTip: TextView
        get() = binding!!.tvTip

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val b = ActivityInitBinding.inflate(layoutInflater)
        binding = b
        setContentView(b.root)
        setTitleText("考勤")
        direction = intent.getStringExtra("direction")
        projectApartmentIds = intent.getIntArrayExtra("projectApartmentIds")
        projectApartmentNames = intent.getStringArrayExtra("projectApartmentNames")

        requestPermission(Manifest.permission.ACCESS_FINE_LOCATION, "定位权限已关闭，开启以后方便您进行考勤。") { granted, _ ->
            if (granted) {
                requestPermission(Manifest.permission.CAMERA, "相机权限已关闭，开启以后方便您进行考勤。") { cameraGranted, _ ->
                    if (cameraGranted) startLocationCheck() else runOnUiThread(LogUploadRunnable(this, 1))
                }
            } else {
                runOnUiThread(ToastRunnable(this, 2))
            }
        }
    }

    /** Location turned off on the device: the "未开启定位功能" tip (back from its settings this checks again). */
    override fun onResume() {
        super.onResume()
        val locationManager = getSystemService(LOCATION_SERVICE) as LocationManager
        if (!LocationManagerCompat.isLocationEnabled(locationManager)) tipNoLocationPermission()
    }

    /** Starts the location service and the worker that waits for a fix and checks the area. */
    fun startLocationCheck() {
        startService(Intent(this, MapLocationService::class.java))
        polling.element = true
        Thread(LocationCheckRunnable(polling, this, this, 0)).start()
    }

    override fun onDestroy() {
        polling.element = false
        super.onDestroy()
        binding = null
    }
}
