/*
 * Lists each permission group with whether it is granted, plus one row for installing unknown
 * apps, and shows one toast when any group is missing. showPermissions clears the container and
 * rebuilds it from the shared companion list, writing each group's granted flag back into that
 * list. It runs on every resume, so the rows refresh after a return from the system settings page.
 * The binding exists from onCreate to onDestroy, and showPermissions does nothing while it is
 * null.
 */
package com.zalsatro.attendance

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import app.attendance.handlers.ActivityClickListener
import app.attendance.handlers.BaseActivity
import app.attendance.handlers.KeyValuePair
import app.attendance.handlers.PermissionGroup
import app.attendance.handlers.ToastRunnable
import com.zalsatro.attendance.databinding.ActivityPermissionManageBinding
import com.zalsatro.attendance.view.ListItemView

/**
 * The permissions the app asks for, grouped, with their granted state (a tap on one not granted
 * opens the app's settings), and "允许安装来自此源的应用" (ActivityClickListener kind 2).
 */
class PermissionManageActivity : BaseActivity() {

    /**
     * One list per process, shared by every instance; the false passed for each group is only a
     * starting value that showPermissions overwrites on each pass.
     */
    companion object {
        /** KeyValuePair's name is the Android permission; a group is granted when all of them are. */
        @JvmField
        val permissionGroups: MutableList<PermissionGroup> = mutableListOf(
            PermissionGroup("相机", listOf(KeyValuePair(Manifest.permission.CAMERA, "人脸考勤、人脸注册")), false),
            PermissionGroup(
                "定位",
                listOf(
                    KeyValuePair(Manifest.permission.ACCESS_FINE_LOCATION, "考勤位置"),
                    KeyValuePair(Manifest.permission.ACCESS_COARSE_LOCATION, "考勤位置")
                ),
                false
            )
        )
    }

    @JvmField var binding: ActivityPermissionManageBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val b = ActivityPermissionManageBinding.inflate(layoutInflater)
        binding = b
        setContentView(b.root)
        setTitleText("权限管理")
    }

    /**
     * Rebuilding here rather than in onCreate picks up a grant made in the settings screen as soon
     * as the user comes back.
     */
    override fun onResume() {
        super.onResume()
        showPermissions()
    }

    /** Rebuilds the rows from the current grant state; a missing one gets the toast. */
    fun showPermissions() {
        // Returns early when the views are not bound, before onCreate or after onDestroy.
        val list = binding?.layoutPermissions ?: return
        // Clearing first keeps repeated resumes from stacking a second copy of every row.
        list.removeAllViews()
        var missing = false
        for (group in permissionGroups) {
            // Example: with only COARSE location granted, the 定位 group fails the all check and
            // shows 未授权; it needs both FINE and COARSE.
            group.granted = group.items.all { checkSelfPermission(it.name) == PackageManager.PERMISSION_GRANTED }
            // The flag only collects the result, so the toast fires once after the loop rather
            // than once per missing group.
            if (!group.granted) missing = true
            val row = ListItemView(this)
            row.setLeftText(group.title)
            row.setRightText(if (group.granted) "已授权" else "未授权")
            // Granted rows get no click listener and do nothing when tapped.
            if (!group.granted) {
                row.setOnClickListener {
                    // The package: URI opens this app's own details page in the system settings,
                    // where permissions can be switched on.
                    startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:$packageName")))
                }
            }
            list.addView(row)
        }
        val installRow = ListItemView(this)
        installRow.setLeftText("安装未知应用")
        // The row is tappable whatever this reads, so the install permission can be opened even
        // when already granted.
        installRow.setRightText(if (packageManager.canRequestPackageInstalls()) "已授权" else "未授权")
        installRow.setOnClickListener(ActivityClickListener(this, 2))
        list.addView(installRow)
        if (missing) {
            // On the main thread runOnUiThread runs the runnable at once, so the toast follows the
            // rebuilt rows directly.
            runOnUiThread(ToastRunnable(this, 3))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }
}
