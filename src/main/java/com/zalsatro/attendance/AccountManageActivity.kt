package com.zalsatro.attendance

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.b_2
import app.attendance.handlers.AccountMenuCoroutine
import app.attendance.handlers.BaseActivity
import app.attendance.handlers.MenuClickListener
import app.attendance.handlers.NavClickListener
import app.attendance.handlers.SettingsClickListener
import app.core.LoginInfo
import app.task.ErrorHandler
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog
import com.zalsatro.attendance.databinding.ActivityAccountManageBinding
import com.zalsatro.attendance.view.ListItemView
import errors.ErrorInfo

/**
 * The saved accounts (a tap opens the account sheet, AccountMenuCoroutine), 登录其他账号, 退出当前账号
 * and 注销账号.
 */
class AccountManageActivity : BaseActivity() {

    companion object {
        const val NO_FLAG = 0
        const val STATE_FLAG = 0
        const val DEFAULT_VALUE = 0

        /**
         * 账号信息 (Setting tab): the code names no screen for it, so the saved account's details
         * are shown in a plain message dialog.
         */
        @JvmStatic
        fun showAccountInfo(context: Context) {
            val account = App.dataStoreManager.getCurrentLoginAccount()
            val text = StringBuilder()
            text.append("账号：").append(account?.getString("UserName") ?: "")
            // The other lines show only what the saved login reply holds.
            val fields = listOf("RealName" to "姓名", "SectionTypeName" to "类型", "ProjectName" to "项目",
                "ProjectApartmentName" to "施工标段")
            for ((key, label) in fields) {
                account?.getString(key)?.let { text.append('\n').append(label).append("：").append(it) }
            }
            MaterialDialog.Builder(context)
                .title("账号信息")
                .content(text.toString())
                .positiveText("确定")
                .show()
        }
    }

    @JvmField var binding: ActivityAccountManageBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val b = ActivityAccountManageBinding.inflate(layoutInflater)
        binding = b
        setContentView(b.root)
        setTitleText("账号管理")
        b.btnLoginOther.setOnClickListener(MenuClickListener(this, 1))
        b.btnLogout.setOnClickListener(NavClickListener(this, 1))
        b.btnCancellation.setOnClickListener(SettingsClickListener(this, 1))
        refreshAccountList()
    }

    /** Rebuilds the rows from the saved account list. */
    fun refreshAccountList() {
        val list = binding?.layoutAccountList ?: return
        list.removeAllViews()
        val store = App.dataStoreManager
        val lastName = store.getLastLoginAccount()?.username
        for (account in store.getLoginAccountList()) {
            val row = ListItemView(this)
            row.setLeftText(account.username)
            row.setRightText(if (account.username == lastName) getString(R.string.account_current) else "")
            row.setOnClickListener { showAccountMenu(account) }
            list.addView(row)
        }
    }

    /** The sheet for one saved account: 以此账号登录, 删除登录记录, 取消. */
    fun showAccountMenu(account: LoginInfo) {
        // Launched as the sheet's own items launch their tasks (b_2.L is launch).
        b_2.L(lifecycleScope, ErrorInfo(-1, "默认错误"), ErrorHandler(AccountMenuCoroutine(this, account, this, null), null), 2)
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }
}
