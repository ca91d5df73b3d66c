package com.zalsatro.attendance

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.Toast
import app.attendance.handlers.ActionClickListener
import app.attendance.handlers.BaseActivity
import app.attendance.handlers.LoginCheckedListener
import app.attendance.handlers.LoginClickListener
import app.attendance.handlers.MenuClickListener
import app.attendance.handlers.SettingsClickListener
import app.attendance.handlers.UiUpdateRunnable
import app.core.ToggleState
import com.xuexiang.xui.widget.dialog.LoadingDialog
import com.zalsatro.attendance.databinding.ActivityLoginBinding
import kotlin.jvm.internal.Ref

/**
 * Login: name and password, the agreement checkbox and the protocol/policy links. The sign-in
 * itself is LoginClickListener's (RSA password, /api/User/Login, then FetchTeamTask).
 */
class LoginActivity : BaseActivity() {

    companion object {
        const val DEFAULT_VALUE = 0
        const val STATE_FLAG = 0
        const val NO_FLAG = 0

        /** Error toast on the UI thread; the previous toast is replaced (UiUpdateRunnable kind 0). */
        @JvmStatic
        fun showErrorMessage(act: LoginActivity, msg: String) {
            act.runOnUiThread(UiUpdateRunnable(act, msg, 0))
        }

        /** showErrorMessage under its other spelling in the code. */
        @JvmStatic
        fun showError(act: LoginActivity, msg: String) = showErrorMessage(act, msg)
    }

    @JvmField var binding: ActivityLoginBinding? = null
    /** The last toast shown, cancelled before the next one. */
    @JvmField var toast: Toast? = null
    @JvmField var loadingDialog: LoadingDialog? = null
    /** Set while a login request is on its way. */
    @JvmField val loginState = ToggleState()

    /** The login button, shown once the agreement is ticked. */
    val showView: View
        get() = binding!!.btnLogin

    /** Its stand-in while the agreement is not ticked; a tap asks to accept it. */
    val hideView: View
        get() = binding!!.btnLoginDisabled

    fun accountInput(): EditText = binding!!.etAccount

    fun passwordInput(): EditText = binding!!.etPassword

    fun showMessage(msg: String) {
        toast?.cancel()
        toast = Toast.makeText(this, msg, Toast.LENGTH_SHORT).also { it.show() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val b = ActivityLoginBinding.inflate(layoutInflater)
        binding = b
        setContentView(b.root)
        loadingDialog = LoadingDialog(this, "正在登录...")

        val dataStoreManager = App.dataStoreManager
        // The saved (already encrypted) password of the last account; the field then shows the
        // placeholder "00000000", which LoginClickListener swaps back for it.
        val autoLoginPassword = Ref.ObjectRef<String>()
        autoLoginPassword.element = ""
        val last = dataStoreManager.getLastLoginAccount()
        if (last != null) {
            b.etAccount.setText(last.username)
            if (!last.password.isNullOrEmpty()) {
                autoLoginPassword.element = last.password
                b.etPassword.setText("00000000")
            }
        }

        b.cbAgree.setOnCheckedChangeListener(LoginCheckedListener(this))
        b.btnLogin.setOnClickListener(LoginClickListener(this, autoLoginPassword, this, dataStoreManager))
        b.btnLoginDisabled.setOnClickListener(ActionClickListener(this, 2))
        b.tvProtocol.setOnClickListener(MenuClickListener(this, 3))
        b.tvPolicy.setOnClickListener(SettingsClickListener(this, 3))
    }

    override fun onDestroy() {
        loadingDialog?.dismiss()
        super.onDestroy()
        binding = null
    }
}
