/*
 * Shows one worker's details, which arrive as a JSON string in the "data" intent extra, on a view
 * binding built by hand from the inflated layout. onCreate parses the extra and stops early if it
 * is absent. Otherwise it registers a result launcher, posts the face query keyed by the worker's
 * identity hash, fills the list rows and wires the photo and delete buttons. Replies arrive
 * through FaceListCallback, and loadPhoto posts an image-loading runnable to the UI thread. The
 * binding exists only between onCreate and onDestroy.
 */
package com.zalsatro.attendance

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.viewbinding.ViewBindings
import com.alibaba.fastjson.JSON
import b1.e_2
import b2.h_2
import com.zalsatro.attendance.view.ListItemView
import com.xuexiang.xui.widget.actionbar.TitleBar
import databinding.ActivitySupervisorWorkerDetailBinding
import app.util.XyApiCallback
import app.attendance.handlers.ActionClickListener2
import app.attendance.handlers.BaseActivity
import ui.FaceListCallback
import app.attendance.handlers.FilePickResultCallback
import app.attendance.handlers.LocationCheckRunnable
import app.attendance.handlers.ShowDeleteDialogClickListener
import util.ApiUtils

class SupervisorWorkerDetailActivity : BaseActivity() {

    companion object {
        const val NO_FLAG = 0
    }

    /**
     * Assigned once every required child view is found and nulled in onDestroy, so any code
     * reading it must expect null outside that window.
     */
    @JvmField
    var binding: ActivitySupervisorWorkerDetailBinding? = null
    /**
     * Registered only after the worker has parsed, so it stays null whenever onCreate returns
     * early for a missing extra.
     */
    @JvmField
    var resultLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * Holds the parsed "data" extra; its fields are read by string key, and a missing key yields
     * null text in the rows.
     */
    @JvmField
    var worker: e_2? = null

    override fun onCreate(savedState: Bundle?) {
        super.onCreate(savedState)
        // Inflated with no parent and without attaching; the root gets its layout params only when
        // it is passed to setContentView below.
        val view = layoutInflater.inflate(R.layout.activity_supervisor_worker_detail, null, false)

        // Each required child view must exist; otherwise it is reported by its resource name
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Each lookup either returns the child or throws through missingView, so a layout without
        // btnDelPhotoFace fails here with a message naming that resource.
        val btnDelPhotoFace = ViewBindings.findChildViewById<Button>(view, R.id.btnDelPhotoFace)
            ?: missingView(R.id.btnDelPhotoFace)
        val dividerItemExitTime = ViewBindings.findChildViewById<View>(view, R.id.dividerItemExitTime)
            ?: missingView(R.id.dividerItemExitTime)
        // The guidelines, layout containers, title bar and face title are looked up only to check
        // that they exist; the binding does not keep them.
        ViewBindings.findChildViewById<Guideline>(view, R.id.guideline1) ?: missingView(R.id.guideline1)
        ViewBindings.findChildViewById<Guideline>(view, R.id.guideline2) ?: missingView(R.id.guideline2)
        val itemEntryTime = ViewBindings.findChildViewById<ListItemView>(view, R.id.itemEntryTime)
            ?: missingView(R.id.itemEntryTime)
        val itemExitTime = ViewBindings.findChildViewById<ListItemView>(view, R.id.itemExitTime)
            ?: missingView(R.id.itemExitTime)
        val itemIdentityCard = ViewBindings.findChildViewById<ListItemView>(view, R.id.itemIdentityCard)
            ?: missingView(R.id.itemIdentityCard)
        val itemKeyPositionName = ViewBindings.findChildViewById<ListItemView>(view, R.id.itemKeyPositionName)
            ?: missingView(R.id.itemKeyPositionName)
        val itemName = ViewBindings.findChildViewById<ListItemView>(view, R.id.itemName)
            ?: missingView(R.id.itemName)
        ViewBindings.findChildViewById<LinearLayout>(view, R.id.layoutBaseInfo) ?: missingView(R.id.layoutBaseInfo)
        ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.layoutFaceList) ?: missingView(R.id.layoutFaceList)
        val photoFace = ViewBindings.findChildViewById<ImageView>(view, R.id.photoFace)
            ?: missingView(R.id.photoFace)
        ViewBindings.findChildViewById<TitleBar>(view, R.id.titleBar) ?: missingView(R.id.titleBar)
        ViewBindings.findChildViewById<TextView>(view, R.id.tvFaceInfoTitle) ?: missingView(R.id.tvFaceInfoTitle)
        val tvTip = ViewBindings.findChildViewById<TextView>(view, R.id.tvTip)
            ?: missingView(R.id.tvTip)

        // The binding needs a ConstraintLayout root; any other root type in this layout would
        // throw a ClassCastException here.
        val layout = view as ConstraintLayout
        binding = ActivitySupervisorWorkerDetailBinding(
            layout,
            btnDelPhotoFace,
            dividerItemExitTime,
            itemEntryTime,
            itemExitTime,
            itemIdentityCard,
            itemKeyPositionName,
            itemName,
            photoFace,
            tvTip
        )
        setContentView(layout)
        setTitleText("人员详情")
        val stringExtra: String? = intent.getStringExtra("data")
        val parsed = if (stringExtra != null) JSON.parseObject(stringExtra) else null
        this.worker = parsed
        // With no data the screen shows only its title: no launcher, no network request and no
        // click listeners are set up.
        if (parsed == null) {
            return
        }
        // Registration happens during onCreate, which the result API needs, since registering
        // after the activity has started throws.
        this.resultLauncher = registerForActivityResult(
            StartActivityForResult(),
            FilePickResultCallback(this)
        )
        val obj = this.worker ?: return
        // The same identity hash keys the face query below and is handed to the delete listener,
        // so both act on the same worker.
        val identityHash = obj.getString("IdentityCardSha256")
        val params = mapOf(Pair("id", identityHash))
        val callback = FaceListCallback(this)
        // The request runs asynchronously; its result reaches this activity through
        // FaceListCallback, wrapped in XyApiCallback.
        val call = ApiUtils.client.post("https://attendance.api.example/cy/xy/face/queryByUserId", params)
        call.enqueue(XyApiCallback(callback, this))
        val viewBinding = this.binding
        if (viewBinding == null) {
            return
        }
        viewBinding.itemName.setRightText(obj.getString("WorkerName"))
        viewBinding.itemIdentityCard.setRightText(obj.getString("IdentityCardMasked"))
        viewBinding.itemKeyPositionName.setRightText(obj.getString("KeyPositionName"))
        viewBinding.itemEntryTime.setRightText(obj.getString("EntryTime"))
        // getBooleanValue treats a missing IsExit as false, so the exit row and its divider stay
        // hidden; a worker who has exited but has no ExitTime shows "-".
        if (obj.getBooleanValue("IsExit")) {
            viewBinding.itemExitTime.setRightText(
                obj.getString("ExitTime") ?: "-"
            )
            viewBinding.dividerItemExitTime.visibility = View.VISIBLE
            viewBinding.itemExitTime.visibility = View.VISIBLE
        } else {
            viewBinding.dividerItemExitTime.visibility = View.GONE
            viewBinding.itemExitTime.visibility = View.GONE
        }
        viewBinding.photoFace.setOnClickListener(ActionClickListener2(this, this, 0))
        viewBinding.btnDelPhotoFace.setOnClickListener(
            ShowDeleteDialogClickListener(this, identityHash, viewBinding, this)
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    /**
     * The path is appended to the static base URL as is, so a null str becomes the literal text
     * null in the URL; the resolved URL, the builder and the value 1 go to a runnable posted to
     * the UI thread.
     */
    fun loadPhoto(str: String?) {
        val builder = h_2()
        builder.disallowHardwareConfig()
        runOnUiThread(
            LocationCheckRunnable(
                this,
                ApiUtils.resolve("https://attendance.api.example/cy/xy/common/static/" + str),
                builder,
                1
            )
        )
    }
}
