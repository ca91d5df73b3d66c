/*
 * Lists project workers in pages of 20 for face capture and opens a worker's details when an item
 * is chosen. RefreshListPage drives loading: the refresh and load-more listeners call loadPage,
 * and autoRefresh starts the first load. Each reply goes through WorkerListCallback, which adds
 * display text to every item before handing the page back. On failure it hands back null.
 */
package com.zalsatro.attendance

import app.attendance.CommonAdapter
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.DividerItemDecoration
import api.ResultCallback
import b1.e_2
import json.JsonUtils
import model.PageResult
import app.util.MyApiCallback
import s9.d_2
import app.attendance.handlers.AppUpgradeHandler
import app.attendance.handlers.RefreshListPage
import ui.RefreshListener
import util.ApiUtils
import java.io.IOException

class SupervisorWorkerListActivity : RefreshListPage() {

    /**
     * Maps both server errors and transport failures to a null page, so the caller that supplies
     * callback must treat null as a failed load.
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
            for (worker in page.items) {
                // A worker named A with IsExit true gets "A(已退场)"; a missing WorkerName makes the
                // concatenation start with the text null.
                worker["_leftText"] = worker.getString("WorkerName") + if (worker.getBooleanValue("IsExit")) "(已退场)" else ""
                worker["_rightText"] = worker.getString("KeyPositionName")
            }
            callback(page)
        }
    }

    override fun onCreate(savedState: Bundle?) {
        super.onCreate(savedState)
        setContentView(R.layout.activity_supervisor_worker_list)
        setTitleText("人脸采集")
        // The adapter wraps the inherited items list, so pages merged into that list by the base
        // class appear without a new adapter.
        commonRecyclerAdapter = CommonAdapter(this@SupervisorWorkerListActivity, items)
        recyclerView.adapter = commonRecyclerAdapter
        LinearLayoutManager(this).also { layoutManager ->
            layoutManager.orientation = LinearLayoutManager.VERTICAL
            recyclerView.layoutManager = layoutManager
        }
        recyclerView.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
        refreshLayout.setOnRefreshListener(RefreshListener(this@SupervisorWorkerListActivity, this))
        refreshLayout.setOnLoadMoreListener(AppUpgradeHandler(this@SupervisorWorkerListActivity, this))
        // This triggers the refresh listener, which loads the first page without the user pulling
        // down.
        refreshLayout.autoRefresh()
    }

    override fun loadPage(page: Int, callback: (PageResult?) -> Unit) {
        val workerListCallback = WorkerListCallback(callback)
        // The page size is fixed at 20, and the page number comes from the base class.
        val call = ApiUtils.get("https://attendance.api.example/api/ProjectWorker/ListJlWorkers?PageSize=20&Page=$page")
        val callbackWrapper = MyApiCallback(workerListCallback, this)
        call.enqueue(callbackWrapper)
    }

    /**
     * Starts the detail screen with the item serialized as JSON, so the extra also carries the
     * added _leftText and _rightText keys.
     */
    override fun onItemBound(worker: e_2) {
        Intent(this@SupervisorWorkerListActivity, SupervisorWorkerDetailActivity::class.java).also {
            it.putExtra("data", worker.toJSONString())
            startActivity(it)
        }
    }
}
