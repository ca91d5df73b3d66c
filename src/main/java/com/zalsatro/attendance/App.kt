package com.zalsatro.attendance

import android.app.Activity
import android.app.Application
import android.os.SystemClock
import android.util.Log
import app.core.ActivityTracker
import app.core.CrashHandler
import app.datastore.DataStoreManager
import com.amap.api.location.AMapLocationClient
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.zalsatro.attendance.view.RefreshText
import com.xuexiang.xui.XUI
import com.xuexiang.xutil.XUtil
import common.ContextHolder
import deviceinfo.DeviceInfo
import java.io.File
import model.NameValuePair

/**
 * The Application: the data store, the activity stack (kept by ActivityTracker), the crash
 * handler, and the app-wide debug flag.
 */
class App : Application() {
    /** When the app started (elapsedRealtime). */
    @JvmField
    val startupTimer: Long = SystemClock.elapsedRealtime()

    /** The DataStoreManager (the code's instance().dataStoreManager() spelling). */
    fun dataStoreManager(): DataStoreManager = Companion.dataStoreManager

    override fun onCreate() {
        super.onCreate()
        app = this
        ContextHolder.set(this)
        XUI.init(this)
        XUtil.init(this)
        dataStoreManager = DataStoreManager(this)
        registerActivityLifecycleCallbacks(ActivityTracker())
        installCrashHandler()
        // The refresh lists' header and footer (the code's lost default creators).
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, _ -> RefreshText(context) }
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ -> RefreshText(context) }
        // The privacy dialog is shown at first start; AMap must be told before its client is made.
        AMapLocationClient.updatePrivacyShow(this, true, true)
        AMapLocationClient.updatePrivacyAgree(this, true)
    }

    private fun installCrashHandler() {
        val handler = CrashHandler.getInstance()
        // One process can make App more than once (each Robolectric test does): never chain the handler to itself.
        Thread.getDefaultUncaughtExceptionHandler().takeIf { it !== handler }?.let { handler.defaultHandler = it }
        handler.logFile = File(filesDir, "crash").apply { mkdirs() }
        handler.header = "device: " + DeviceInfo.getInfo()
        Thread.setDefaultUncaughtExceptionHandler(handler)
    }

    companion object {
        /** The debug flag (the version screen's logo taps toggle it). */
        @JvmField
        var isDebug: Boolean = false

        /** isDebug under its other spellings (Kotlin callers; Java reads the field isDebug). */
        var debug: Boolean
            get() = isDebug
            set(value) {
                isDebug = value
            }

        var DBG: Boolean
            get() = isDebug
            set(value) {
                isDebug = value
            }

        /** Every live activity, oldest first. */
        @JvmField
        val activityStack: MutableList<Activity> = ArrayList()

        /** The same list under its other name in the code. */
        @JvmField
        val activities: MutableList<Activity> = activityStack

        /** The last started activity. */
        @JvmField
        var topActivity: Activity? = null

        /** What the app keeps in memory between screens. */
        val cache = Cache()

        /** The one DataStoreManager. */
        @JvmStatic
        lateinit var dataStoreManager: DataStoreManager

        private lateinit var app: App

        /** The companion under its lower-case spelling in the code (`App.companion`). */
        @JvmField
        val companion: Companion = this

        /** Other spellings of dataStoreManager in the code. */
        @JvmStatic
        fun getDataStore(): DataStoreManager = dataStoreManager

        @JvmStatic
        fun getDataManager(): DataStoreManager = dataStoreManager

        @JvmStatic
        fun instance(): App = app

        /** Called when the activity stack changes; logs it in debug. */
        @JvmStatic
        fun refresh() {
            if (isDebug) Log.d("mylog:App", "activities: $activityStack, top: $topActivity")
        }
    }

    /** The in-memory cache: the customer-service contacts last loaded (CustomerServiceCallback). */
    class Cache {
        @JvmField val customerService = CustomerService()

        class CustomerService {
            @JvmField var contacts: List<NameValuePair> = emptyList()
        }
    }
}
