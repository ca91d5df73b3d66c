/*
 * Startup screen that decides where the app goes first. If the firstOpen flag is true, and it
 * defaults to true when unset, it shows a non-cancelable agreement dialog whose buttons are
 * handled by DialogConfirmListener and DismissOrLogoutListener. Otherwise it calls
 * checkDeviceIdAndNavigate. That method makes sure a device identifier is stored, loads the
 * session, and starts log upload outside debug builds. A worker thread then sends 1 or 2 to
 * RedirectActivityHandler on the main looper, which opens either login or NavigationActivity and
 * finishes the activity.
 */
package com.zalsatro.attendance

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.SystemClock
import android.provider.Settings
import android.telephony.TelephonyManager
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import app.attendance.handlers.BaseActivity
import app.attendance.handlers.DialogConfirmListener
import app.attendance.handlers.DismissOrLogoutListener
import app.datastore.DataStoreManager
import app.datastore.GetBooleanValueLambda
import datastore.SessionManager
import error.ErrorHandler
import kotlinx.coroutines.runBlocking
import common.ContextHolder
import com.zalsatro.attendance.service.UploadLogService
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog as h_2
import java.util.Objects
import java.util.UUID
import kotlin.concurrent.thread
import kotlinx.coroutines.CoroutineScope
import util.ApiUtils

class StartPageActivity : BaseActivity() {

    companion object {

        const val DEFAULT_INT = 0
    }

    /**
     * Receives the routing decision from checkDeviceIdAndNavigate. The what value 1 means the
     * session is invalid and 2 means it may proceed.
     */
    class RedirectActivityHandler(act: BaseActivity, looper: android.os.Looper?) :
        Handler(looper) {
        val activity: BaseActivity = act

        override fun handleMessage(msg: Message) {
            when (msg.what) {
                1 -> {
                    ApiUtils.toLogin(activity, true, tag = "what-1")
                }

                2 -> {
                    // Even for what 2, a missing stored account falls back to login.
                    val currentLoginAccountInfo = App.instance().dataStoreManager().getCurrentLoginAccountInfo()
                    if (currentLoginAccountInfo != null) {
                        ApiUtils.userName = currentLoginAccountInfo.getString("UserName")
                        // isSupervisor is true only when SectionTypeName equals "监理" exactly.
                        ApiUtils.isSupervisor = currentLoginAccountInfo.getString("SectionTypeName") == "监理"
                        ApiUtils.projectApartmentId = currentLoginAccountInfo.getIntValue("ProjectApartmentId")
                        val block: suspend CoroutineScope.() -> Unit = {
                            activity.startActivity(Intent(activity, NavigationActivity::class.java))
                            activity.finish()
                        }
                        // ErrorHandler is passed as an extra element of the coroutine context for
                        // the block that opens NavigationActivity.
                        activity.lifecycleScope.launch(ErrorHandler(-1, "默认错误"), block = block)
                    } else {
                        ApiUtils.toLogin(activity, true, tag = "what-2")
                    }
                }
            }
            // Runs after every message, including what values other than 1 and 2, so the start
            // page never stays behind the next screen.
            activity.finish()
        }
    }

    lateinit var dataStoreManager: DataStoreManager

    /**
     * Bound to the main looper, so a message sent from the background thread in
     * checkDeviceIdAndNavigate is handled on the UI thread.
     */
    val redirectHandler = RedirectActivityHandler(this@StartPageActivity,Looper.getMainLooper())


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Ends at once when it is not the root of its task, so the startup flow runs only as the
        // task's first activity.
        if (!this.isTaskRoot()) {
            finish()
            return
        }
        val startupTimer = App.instance().startupTimer
        SystemClock.elapsedRealtime()
        Objects.requireNonNull(startupTimer)

        setContentView(R.layout.activity_start_page)

        dataStoreManager = App.instance().dataStoreManager()

        // Blocks the main thread until the stored value is read. The true default makes a missing
        // key count as a first open.
        val shouldShow = runBlocking {
            GetBooleanValueLambda(
                dataStoreManager,
                dataStoreManager.firstOpen,
                true,
            )()
        }

        if (shouldShow) {
            // 创建并显示启动弹窗
            val builder = h_2.Builder(this)
            val view = LayoutInflater.from(this@StartPageActivity).inflate(R.layout.dialog_protocal_tip, null)
            if (builder.content != null) {
                throw IllegalStateException("You cannot use customView() when you have content set.")
            }
            if (builder.items != null) {
                throw IllegalStateException("You cannot use customView() when you have items set.")
            }
            // A view inflated with a null root has no parent, and this detaches it in case it does
            // before the dialog adopts it.
            if (view.parent != null && view.parent is ViewGroup) {
                (view.parent as ViewGroup).removeView(view)
            }
            builder.customView = view
            builder.wrapCustomViewInScroll = true
            builder.title = "服务协议和隐私政策"
            builder.positiveText = "同意"
            builder.negativeText = "暂不使用"
            builder.onPositiveCallback = DialogConfirmListener(this@StartPageActivity, 1)
            builder.onNegativeCallback = DismissOrLogoutListener.LOGOUT_INSTANCE
            // With both flags off, the dialog can only be closed through one of its two buttons.
            builder.cancelable = false
            builder.canceledOnTouchOutside = false
            val dialog = h_2(builder)
            // 设置弹窗内文本内容
            dialog.customView?.findViewById<TextView>(R.id.tvContent)?.let {
                // The text carries two anchors. LinkMovementMethod below makes them respond to
                // taps.
                it.text = Html.fromHtml(
                    "请你务必审慎阅读、充分理解“<a href=\"https://server.example/html/protocal.html\">服务协议</a>”和“<a href=\"https://server.example/html/policy.html\">隐私政策</a>”各条款，包括但不限于：为了更好的向你提供服务，我们需要收集你的设备标识、操作日志等个人信息。你可阅读《服务协议》和《隐私政策》了解详细信息。如果你同意，请点击下面的同意按钮开始接受我们的服务。",
                    Html.FROM_HTML_SEPARATOR_LINE_BREAK_DIV
                )
                it.setLinksClickable(true);
                it.setMovementMethod(LinkMovementMethod.getInstance());
            }
            dialog.show()

        } else {
            // 检测是否获取IMEI或Android ID
            checkDeviceIdAndNavigate()
        }
    }
    /**
     * Runs only the identifier step when the stored userId is empty, so an existing id is never
     * replaced. It tries ANDROID_ID, then the IMEI, then the IMSI, moving on only when the
     * previous result is null. Exceptions such as a missing phone permission are swallowed at each
     * step and printed only in debug builds.
     */
    fun checkDeviceIdAndNavigate() {

        if (dataStoreManager.readString(dataStoreManager.userId).isEmpty()) {
            var deviceId: String? = null
            try {
                deviceId = Settings.Secure.getString(
                    ContextHolder.get().getContentResolver(),
                    Settings.Secure.ANDROID_ID
                )
            } catch (ignored: Exception) {
                if (App.isDebug) ignored.printStackTrace()
            }

            if (deviceId == null) {
                //还是空 那就是获取IMEI
                try {
                    val telephonyManager =
                        ContextHolder.get()
                            .getSystemService(TELEPHONY_SERVICE) as TelephonyManager?
                    deviceId = telephonyManager?.getDeviceId()
                } catch (e: Exception) {
                    if (App.isDebug) e.printStackTrace()
                }
            }
            if (deviceId == null) {
                //还是空 那就是获取IMSI
                try {
                    val telephonyManager =
                        ContextHolder.get()
                            .getSystemService(TELEPHONY_SERVICE) as TelephonyManager?
                    deviceId = telephonyManager?.getSubscriberId()
                } catch (e: Exception) {
                    if (App.isDebug) e.printStackTrace()
                }
            }

            if (deviceId == null) {
                // Last resort: a random UUID with its four hyphens removed, turning 36 characters
                // into 32.
                deviceId = UUID.randomUUID().toString()
                deviceId = deviceId.replace("-", "")
            }
            //再次空 那只能是普通UUID
            dataStoreManager.saveStringValue(dataStoreManager.userId, deviceId)

        }
        // Loads the session before the worker thread queries isInvalid.
        SessionManager.instance.load()
        if (!App.isDebug) {
            val uploadIntent =  Intent(applicationContext, UploadLogService::class.java)
            startService(uploadIntent) // 启动日志上报
        }
        //放到子线程
        thread {
            // Defaults to 2 and switches to 1 only when the loaded session reports itself invalid.
            var what = 2
            if (SessionManager.instance.isInvalid()) {
                what = 1
            }
            redirectHandler.sendEmptyMessage(what)
        }
    }


}
