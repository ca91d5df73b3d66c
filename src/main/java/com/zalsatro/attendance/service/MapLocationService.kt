/*
 * Runs a started-only service that requests continuous, high-accuracy location updates from the
 * AMap client and sends them to LocationChangedListener. onCreate records privacy consent, builds
 * the options and the client, and attaches the listener. Each start command restarts updates, and
 * destroying the service stops and releases the client. A failed client construction leaves
 * locationClient null, so every later call on it does nothing.
 */
package com.zalsatro.attendance.service

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder

import c4.LocationChangedListener

import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationClientOption.AMapLocationMode
import com.amap.api.location.AMapLocationClientOption.AMapLocationPurpose

class MapLocationService : Service() {
    /**
     * Null until onCreate succeeds, and stays null if the AMap constructor throws.
     */
    private var locationClient: AMapLocationClient? = null
    companion object {
        /**
         * Exposed as a static field so Java and other code can read or write the last fix without
         * a service instance.
         */
        @JvmField
        var lastLocation: AMapLocation? = null
    }

    override fun onCreate() {
        super.onCreate()
        val context: Context = applicationContext
        /**
         * 声明高德隐私
         */
        AMapLocationClient.updatePrivacyAgree(context, true)
        AMapLocationClient.updatePrivacyShow(context, true, true)

        /**
         * 初始化定位
         */
        val locationOption = AMapLocationClientOption().apply {
            this.locationPurpose = AMapLocationPurpose.SignIn
            this.locationMode = AMapLocationMode.Hight_Accuracy
            this.isNeedAddress = false
            this.isMockEnable = false
            this.isLocationCacheEnable = false
            this.isOnceLocation = false
            this.isOnceLocationLatest = false
            // With isOnceLocation false, fixes repeat every 3000 ms, and none are served from
            // cache.
            this.interval = 3000
        }

        try {
            locationClient = AMapLocationClient(context).apply {
                this.setLocationOption(locationOption)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Attached only after the options are set, and skipped entirely when construction failed.
        locationClient?.setLocationListener(LocationChangedListener)
    }

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onDestroy() {
        locationClient?.apply {
            this.stopLocation()
            this.onDestroy()
        }
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        locationClient?.apply {
            // Stopping first means a repeated startService call restarts the update cycle instead
            // of starting it twice.
            this.stopLocation()
            this.startLocation()
        }
        return super.onStartCommand(intent, flags, startId)
    }
}
