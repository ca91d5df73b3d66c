package com.zalsatro.attendance

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.attendance.handlers.BaseActivity
import app.core.UpdateChecker
import com.zalsatro.attendance.databinding.ActivityNavigationBinding
import com.zalsatro.attendance.ui.home.HomeFragment
import com.zalsatro.attendance.ui.maintain.MaintainFragment
import com.zalsatro.attendance.ui.setting.SettingFragment
import util.ApiUtils

/**
 * The main screen: Home, Maintain (supervisors only) and Setting tabs. Each tab's fragment is
 * added on first use and kept; switching tabs shows one and hides the others.
 */
class NavigationActivity : BaseActivity() {

    @JvmField var binding: ActivityNavigationBinding? = null
    private val fragments = HashMap<Int, Fragment>()
    private var current: Fragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val b = ActivityNavigationBinding.inflate(layoutInflater)
        binding = b
        setContentView(b.root)
        // Only a supervisor (监理) maintains the workers' faces.
        b.navView.menu.findItem(R.id.navigation_maintain).isVisible = ApiUtils.isSupervisor
        b.navView.setOnNavigationItemSelectedListener { item ->
            showTab(item.itemId)
            true
        }
        showTab(R.id.navigation_home)
        // The silent update check (no loading dialog, no "无更新" toast).
        UpdateChecker(this, false, 2, null).checkForUpdate()
    }

    fun showTab(itemId: Int) {
        val title = when (itemId) {
            R.id.navigation_maintain -> "维护"
            R.id.navigation_setting -> "设置"
            else -> "首页"
        }
        setTitleText(title)
        val transaction = supportFragmentManager.beginTransaction()
        current?.let { transaction.hide(it) }
        var fragment = fragments[itemId]
        if (fragment == null) {
            fragment = when (itemId) {
                R.id.navigation_maintain -> MaintainFragment()
                R.id.navigation_setting -> SettingFragment()
                else -> HomeFragment()
            }
            fragments[itemId] = fragment
            transaction.add(R.id.navHostFragment, fragment, title)
        } else {
            transaction.show(fragment)
        }
        transaction.commitNow()
        current = fragment
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }
}
