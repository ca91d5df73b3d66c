/*
 * Inflates the screen, sets its title and gives each of the four rows one listener. Three rows use
 * shared listener classes with kind 0; the fourth starts CustomerServiceActivity directly. The
 * binding is nulled in onDestroy.
 */
package com.zalsatro.attendance

import android.content.Intent
import android.os.Bundle
import app.attendance.handlers.BaseActivity
import app.attendance.handlers.MenuClickListener
import app.attendance.handlers.NavClickListener
import app.attendance.handlers.SettingsClickListener
import com.zalsatro.attendance.databinding.ActivityAboutBinding

/** About: 服务协议 and 隐私政策 links, 版本 (VersionActivity) and 联系客服 (CustomerServiceActivity). */
class AboutActivity : BaseActivity() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    @JvmField var binding: ActivityAboutBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val b = ActivityAboutBinding.inflate(layoutInflater)
        binding = b
        setContentView(b.root)
        setTitleText("关于")
        // AccountManageActivity passes kind 1 to these same three listener classes, so the kind
        // chooses each one's action.
        b.lmvProtocol.setOnClickListener(MenuClickListener(this, 0))
        b.lmvPolicy.setOnClickListener(SettingsClickListener(this, 0))
        b.lmvVersion.setOnClickListener(NavClickListener(this, 0))
        b.lmvCustomerService.setOnClickListener {
            startActivity(Intent(this, CustomerServiceActivity::class.java))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }
}
