package com.zalsatro.attendance

import app.attendance.CommonAdapter
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.l
import api.ResultCallback
import b1.e_2
import json.JsonUtils
import model.PageResult
import app.util.MyApiCallback
import s9.d_2
import app.attendance.handlers.FilePathCallback
import app.attendance.handlers.RefreshListPage
import ui.RefreshListener
import util.ApiUtils
import java.io.IOException

class SupervisorWorkerListActivity : RefreshListPage() {

    /**
     * Error responses and IO failures both deliver null to the page callback and return false.
     */
    class WorkerListCallback(val callback: (PageResult?) -> Unit) : ResultCallback() {
        override fun onError(error: e_2, request: d_2): Boolean {
            callback(null)
            return false
        }

        override fun onFailure(exception: IOException, request: d_2): Boolean {
            callback(null)
            return false
        }

        override fun onResponse(response: e_2, request: d_2) {
            val page = JsonUtils.parsePage(response)
            for (worker in page.records) {
                // Row labels are precomputed into the map. A worker named "A" with IsExit true
                // gets the left text "A(已退场)".
                worker["_leftText"] = worker.E("WorkerName") + if (worker.y("IsExit")) "(已退场)" else ""
                worker["_rightText"] = worker.E("KeyPositionName")
            }
            callback(page)
        }
    }

    override fun onCreate(savedState: Bundle?) {
        super.onCreate(savedState)
        setContentView(R.layout.activity_supervisor_worker_list)
        setTitleText("人脸采集")
        adapter = CommonAdapter(this@SupervisorWorkerListActivity, items)
        recyclerView.adapter = commonRecyclerAdapter
        LinearLayoutManager(1).also { layoutManager ->
            layoutManager.l1(1)
            recyclerView.layoutManager = layoutManager
        }
        recyclerView.g(l(this@SupervisorWorkerListActivity))
        refreshLayout.g(RefreshListener(this@SupervisorWorkerListActivity, this))
        refreshLayout.d(FilePathCallback(this@SupervisorWorkerListActivity, this))
        refreshLayout.e()
    }

    override fun loadPage(page: Int, callback: (PageResult?) -> Unit) {
        val workerListCallback = WorkerListCallback(callback)
        // Page size is fixed at 20. The page number comes from RefreshListPage.
        val call = ApiUtils.get("https://attendance.api.example/api/ProjectWorker/ListJlWorkers?PageSize=20&Page=$page")
        val callbackWrapper = MyApiCallback(workerListCallback, this)
        (call as w9.e_2).x(callbackWrapper)
    }

    override fun onItemClick(worker: e_2) {
        Intent(this@SupervisorWorkerListActivity, SupervisorWorkerDetailActivity::class.java).also {
            // The whole worker is serialized, so the detail screen can rebuild it from "data"
            // without fetching it again.
            it.putExtra("data", worker.j())
            startActivity(it)
        }
    }
}
