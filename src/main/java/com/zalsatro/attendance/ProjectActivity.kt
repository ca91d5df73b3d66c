/*
 * Shows the stored current login account as the project. initView reads it once in onCreate, keeps
 * it in project and hands it to ActivityActionTask kind 1, whose run is called directly on the
 * main thread.
 */
package com.zalsatro.attendance

import android.os.Bundle
import app.attendance.handlers.ActivityActionTask
import app.attendance.handlers.BaseActivity
import com.alibaba.fastjson.JSONObject
import com.zalsatro.attendance.databinding.ActivityProjectBinding

/**
 * Project info: the stored section.
 */
class ProjectActivity : BaseActivity() {

    companion object {
        const val sectionCode = 0
    }

    @JvmField var binding: ActivityProjectBinding? = null
    /** The project shown now. */
    @JvmField var project: JSONObject? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val b = ActivityProjectBinding.inflate(layoutInflater)
        binding = b
        setContentView(b.root)
        setTitleText("项目信息")
        initView()
    }

    fun initView() {
        val stored = App.dataStoreManager.getCurrentLoginAccount()
        // With no stored account, project stays null and no task runs.
        if (stored != null) {
            project = stored
            // run() is called straight away, not started on a thread.
            ActivityActionTask(this, stored, 1).run()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }
}
