package com.zalsatro.attendance

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.attendance.handlers.ActivityActionTask
import app.attendance.handlers.BaseActivity
import app.attendance.handlers.ProjectInfoLoader
import app.attendance.handlers.SectionNameUpdater
import com.alibaba.fastjson.JSONObject
import com.zalsatro.attendance.databinding.ActivityProjectBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Project info: the stored section at once, then GET /api/Project/GetById (ProjectInfoLoader),
 * whose Data updates the label (bindProject) and is stored.
 */
class ProjectActivity : BaseActivity() {

    companion object {
        const val sectionCode = 0

        /** Called from the request's thread: the label is updated on the UI thread. */
        @JvmStatic
        fun bindProject(act: ProjectActivity, data: JSONObject) {
            act.runOnUiThread(SectionNameUpdater(act.project ?: JSONObject(), data, act))
            act.project = data
        }
    }

    @JvmField var binding: ActivityProjectBinding? = null
    /** The project shown now: the stored one, then the server's. */
    @JvmField var project: JSONObject? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val b = ActivityProjectBinding.inflate(layoutInflater)
        binding = b
        setContentView(b.root)
        setTitleText("项目信息")
        initView()
    }

    @Suppress("UNCHECKED_CAST")
    fun initView() {
        val stored = App.dataStoreManager.getCurrentLoginAccount()
        if (stored != null) {
            project = stored
            ActivityActionTask(this, stored, 1).run()
        }
        val loader = ProjectInfoLoader(this, this, App.dataStoreManager, null)
        lifecycleScope.launch(block = loader as suspend CoroutineScope.() -> Unit)
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }
}
