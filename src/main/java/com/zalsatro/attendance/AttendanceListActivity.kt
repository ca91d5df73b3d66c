package com.zalsatro.attendance

import android.os.Bundle
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.attendance.AttendanceAdapter
import app.attendance.handlers.AttendanceRefreshListener
import app.attendance.handlers.BaseActivity
import app.attendance.handlers.RemoveAccountListener
import app.callback.ResultCallback
import app.datastore.ProjectApartmentHelper
import app.util.MyApiCallback
import com.alibaba.fastjson.JSONObject
import com.zalsatro.attendance.databinding.ActivityAttendanceListBinding
import json.JsonUtils
import okhttp3.Call
import paging.PageResult
import util.ApiUtils
import java.io.IOException

/**
 * Attendance records for the supervisor (Maintain tab): pull to refresh, load more, 20 a page.
 */
class AttendanceListActivity : BaseActivity() {

    companion object {
        const val NO_FLAG = 0
        const val STATE_FLAG = 0
    }

    @JvmField var binding: ActivityAttendanceListBinding? = null
    /** Rows of every page loaded; the adapter shows this list. */
    @JvmField val records = ArrayList<JSONObject>()
    /** The same list under its other name in the code. */
    @JvmField val dataList = records
    @JvmField var page = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val b = ActivityAttendanceListBinding.inflate(layoutInflater)
        binding = b
        setContentView(b.root)
        setTitleText("考勤记录")
        initRefreshLayout()
    }

    fun initRefreshLayout() {
        val b = binding!!
        val adapter = AttendanceAdapter(records)
        b.recyclerView.adapter = adapter
        b.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        b.recyclerView.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
        b.refreshLayout.setOnRefreshListener(AttendanceRefreshListener(adapter, this, this))
        b.refreshLayout.setOnLoadMoreListener(RemoveAccountListener(this, this, adapter))
        b.refreshLayout.autoRefresh()
    }

    /** loadData under its other spelling in the code (load more). */
    fun loadPage(page: Int, callback: (PageResult?) -> Unit) = loadData(page, callback)

    /** Loads one page of /api/Attendance/ListJl; the callback gets null when the request fails. */
    fun loadData(page: Int, callback: (PageResult?) -> Unit) {
        val params = mapOf("page" to page.toString(), "pageSize" to "20")
        val call = ApiUtils.post("https://api.attendance.example/api/Attendance/ListJl", params)
        call.enqueue(MyApiCallback(object : ResultCallback() {
            override fun onSuccess(response: JSONObject, call: Call) {
                val result = JsonUtils.parsePage(response)
                // Section names come from the stored team list, as on the Home tab.
                if (result.items.isNotEmpty()) {
                    val names = ProjectApartmentHelper.namesById(result.items.map { it.getIntValue("ProjectApartmentId") })
                    result.items.forEach { row ->
                        names[row.getIntValue("ProjectApartmentId")]?.let { row["ProjectApartmentName"] = it }
                    }
                }
                callback(result)
            }

            override fun handleError(response: JSONObject, call: Call): Boolean {
                callback(null)
                return false
            }

            override fun handleFailure(e: IOException, call: Call): Boolean {
                callback(null)
                return false
            }
        }, this))
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }
}
