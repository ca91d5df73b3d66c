package com.zalsatro.attendance

import android.os.Bundle
import app.attendance.handlers.ActivityClickListener
import app.attendance.handlers.BaseActivity
import app.core.ClickThrottle
import app.core.ToggleState
import com.zalsatro.attendance.databinding.ActivityChangePasswordBinding

/**
 * Change password: the checks, POST /api/User/EditPassword and the forced re-login are
 * ActivityClickListener kind 1 and ChangePasswordFailureHandler's.
 */
class ChangePasswordActivity : BaseActivity() {

    companion object {
        const val STATE_FLAG = 0
    }

    @JvmField var binding: ActivityChangePasswordBinding? = null
    /** Set while a submit is checked or on its way; cleared when the request ends. */
    @JvmField val submitLock = ToggleState()
    @JvmField val clickGuard = ClickThrottle()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val b = ActivityChangePasswordBinding.inflate(layoutInflater)
        binding = b
        setContentView(b.root)
        setTitleText("修改密码")
        b.btnSubmit.setOnClickListener(ActivityClickListener(this, 1))
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }
}
