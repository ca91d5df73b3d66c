/*
 * Only wires the screen: the layout is inflated and shown, the title set, and the submit button
 * handed to the shared listener. Checking the reason and sending the request happen behind that
 * listener. The binding is nulled in onDestroy, so later reads of it get null.
 */
package com.zalsatro.attendance

import android.os.Bundle
import app.attendance.handlers.ActionClickListener
import app.attendance.handlers.BaseActivity
import com.zalsatro.attendance.databinding.ActivityAccountCancellationBinding

/**
 * Account cancellation: a reason is required, then a confirm dialog and POST /api/User/Lock
 * (ActionClickListener kind 0, AccountCancelDialogListener, AccountCancellationCallback).
 */
class AccountCancellationActivity : BaseActivity() {

    companion object {
        const val initMarker = 0
    }

    @JvmField var binding: ActivityAccountCancellationBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val b = ActivityAccountCancellationBinding.inflate(layoutInflater)
        binding = b
        setContentView(b.root)
        setTitleText("注销账号")
        b.btnSubmit.setOnClickListener(ActionClickListener(this, 0))
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }
}
