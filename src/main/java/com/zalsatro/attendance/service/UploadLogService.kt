/*
 * Starts a single background thread that runs LogUploadRunnable when the service is created,
 * passing the device API level as text. onDestroy writes a shared counter.
 */
package com.zalsatro.attendance.service

import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.IBinder

import app.attendance.handlers.LogUploadRunnable

class UploadLogService : Service() {
    companion object {
        @JvmField
        var uploadCount = 0
    }

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
        val sdkInt = Build.VERSION.SDK_INT
        Thread(LogUploadRunnable(sdkInt.toString(), 2)).start()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Written through the static field so code outside the service sees the value after the
        // service ends.
        uploadCount = 10000
    }
}
