/*
 * Downloads a newer APK of the app and hands it to the system installer. onCreate reads the
 * download URL and version name from the launching Intent, wires the two buttons and starts the
 * download. onStart tries again, and the shared downloadState keeps a second request from
 * starting. Without install permission the screen shows a message and reveals the
 * manual-installation button. The OkHttp request is enqueued with AppDownloadCallback, which gets
 * this activity and the target file; installApk opens that same path through a FileProvider URI
 * and then kills the process.
 */
package com.zalsatro.attendance

import android.content.Intent
import android.os.Bundle
import android.os.Process
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.FileProvider
import app.attendance.handlers.AppDownloadCallback
import app.attendance.handlers.BaseActivity
import app.attendance.handlers.MenuClickListener
import app.attendance.handlers.SettingsClickListener
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import app.core.ToggleState
import java.io.File
import java.util.concurrent.TimeUnit
import util.ApiUtils

class AppUpgradeActivity : BaseActivity() {

    companion object {
        const val INITIAL_STATE = 0

        @JvmStatic
        fun installApk(activity: AppUpgradeActivity) {
            var intent = Intent()
            intent.action = "android.intent.action.VIEW"
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            // The authority is the package name plus ".file_provider", e.g.
            // "com.zalsatro.attendance.file_provider", and must match the FileProvider authority
            // the app declares.
            val applicationId = "${activity.packageName}.file_provider"
            intent.setDataAndType(
                FileProvider.getUriForFile(
                    activity,
                    applicationId,
                    activity.getExternalFilesDir(activity.apkFileName)!!
                ), "application/vnd.android.package-archive"
            )

            activity.startActivity(intent)

            Process.killProcess(Process.myPid())
        }
    }

    private val pbLoading by lazy { findViewById<ProgressBar>(R.id.pbLoading) }
    @get:JvmName("tvMsgView") private val tvMsg by lazy { findViewById<TextView>(R.id.tvMsg) }
    private val btnGrant by lazy { findViewById<Button>(R.id.btnGrant) }
    @get:JvmName("btnManualInstallationView") private val btnManualInstallation by lazy { findViewById<Button>(R.id.btnManualInstallation) }

    @JvmField var downloadApkUrl = ""
    private var apkFileName = ""
    @JvmField val downloadState = ToggleState()

    fun getTvMsg(): TextView {
        return tvMsg
    }

    fun getBtnManualInstallation(): Button {
        return btnManualInstallation
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_app_upgrade)
        bindTitleBar()

        downloadApkUrl = intent.getStringExtra("downloadApkUrl")!!
        // For a version name "1.2.3" this gives "MYKQ-1.2.3.apk"; a missing extra gives
        // "MYKQ-null.apk".
        apkFileName = "MYKQ-${intent.getStringExtra("newApkVersionName")}.apk"

        getBtnManualInstallation().setOnClickListener(
            SettingsClickListener(
                this,
                2
            )
        )
        btnGrant.setOnClickListener(MenuClickListener(this, 2))
        // On first launch onStart runs right after onCreate, so startDownload is called twice and
        // the downloadState guard stops the second call.
        startDownload()
    }

    override fun onStart() {
        super.onStart()

        // Also runs on return from another screen, so a permission granted there is picked up.
        startDownload()
    }

    fun startDownload() {
        // Only true once the user lets this app install unknown apps.
        if (packageManager.canRequestPackageInstalls()) {
            getTvMsg().text = "下载中..."

            // Only one download at a time
            if (downloadState.enabled) {
                return
            }
            // Reset only when a download starts: a second call (onStart) must not hide the running one's progress.
            getBtnManualInstallation().visibility = View.INVISIBLE
            downloadState.enabled = true

            pbLoading.visibility = View.VISIBLE

            if (App.DBG) {
                Log.d("mylog:-", "下载 app ... ")
            }
            val builder: OkHttpClient.Builder = OkHttpClient.Builder()
            // Limits the whole call to 120 seconds.
            builder.callTimeout(120, TimeUnit.SECONDS)

            // toHttpUrlOrNull returns null for a malformed URL, and the !! then throws.
            val urlBuilder = ApiUtils.resolve(downloadApkUrl).toHttpUrlOrNull()?.newBuilder()!!
            val request = Request.Builder().get().url(urlBuilder.build())

            val targetFile = getExternalFilesDir(apkFileName)!!
            if (targetFile.exists()) {
                targetFile.delete()
            }
            targetFile.createNewFile()
            builder.build()
                .newCall(request.build()).enqueue(AppDownloadCallback(this, targetFile))
        } else {
            getTvMsg().text = "缺少安装应用的权限，不能自动升级。"
            getBtnManualInstallation().visibility = View.VISIBLE
        }
    }
}
