/*
 * Shows the app version on a hand-built view binding. The binding offers an update-check button
 * and a logo that reacts to repeated taps. onCreate checks that every required child view exists,
 * reads versionName from the package manager and wires both click listeners. The binding lives
 * from onCreate until onDestroy clears it.
 */
package com.zalsatro.attendance

import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.viewbinding.ViewBindings
import com.xuexiang.xui.widget.actionbar.TitleBar
import databinding.ActivityVersionBinding
import app.attendance.handlers.BaseActivity
import app.attendance.handlers.DebugClickListener
import app.attendance.handlers.MenuClickListener
import kotlin.jvm.internal.Ref

class VersionActivity : BaseActivity() {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    /**
     * Non-null only between the assignment in onCreate and onDestroy; the non-null assertions
     * below depend on onCreate having just set it.
     */
    var binding: ActivityVersionBinding? = null

    override fun onCreate(savedState: Bundle?) {
        super.onCreate(savedState)
        val view = layoutInflater.inflate(R.layout.activity_version, null, false)

        // Each required child view must exist; otherwise it is reported by its resource name
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Each missing child view throws with its resource name; the guideline, title bar and app
        // name are checked but not kept.
        val btnCheckUpdate = ViewBindings.findChildViewById<Button>(view, R.id.btnCheckUpdate)
            ?: missingView(R.id.btnCheckUpdate)
        ViewBindings.findChildViewById<Guideline>(view, R.id.guideline1) ?: missingView(R.id.guideline1)
        val ivLogo = ViewBindings.findChildViewById<ImageView>(view, R.id.ivLogo)
            ?: missingView(R.id.ivLogo)
        ViewBindings.findChildViewById<TitleBar>(view, R.id.titleBar) ?: missingView(R.id.titleBar)
        ViewBindings.findChildViewById<TextView>(view, R.id.tvAppName) ?: missingView(R.id.tvAppName)
        val tvVersionName = ViewBindings.findChildViewById<TextView>(view, R.id.tvVersionName)
            ?: missingView(R.id.tvVersionName)

        val layout = view as ConstraintLayout
        binding = ActivityVersionBinding(
            layout,
            btnCheckUpdate,
            ivLogo,
            tvVersionName
        )
        setContentView(layout)
        setTitleText("版本")
        // Flags 0 request only the basic package info, which is enough to read versionName.
        val versionName: String = packageManager.getPackageInfo(packageName, 0).versionName
        binding!!.tvVersionName.text = "Version $versionName"
        // The update check goes through MenuClickListener with the value 4.
        binding!!.btnCheckUpdate.setOnClickListener(MenuClickListener(this, 4))
        // These mutable holders outlive each click, so DebugClickListener keeps a tap count and a
        // time across taps; both start from zero whenever the activity is created again.
        val tapCounter = Ref.IntRef()
        val tapTimer = Ref.LongRef()
        binding!!.ivLogo.setOnClickListener(
            DebugClickListener(
                tapTimer,
                tapCounter,
                this
            )
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }
}
