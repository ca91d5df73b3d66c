/*
 * Shows the home screen, a pull-to-refresh list of attendance records plus entry points for
 * choosing construction sections. onCreateView loads the cached section array and wires the list
 * and refresh listeners, and refreshes fire again on every onStart. loadAttendanceRecords fetches
 * one page from the API and fills in section names before returning it through a callback.
 * handlerAttendanceClick checks how many sections are cached, then either starts InitActivity
 * directly or opens a multi-choice dialog first.
 */
package com.zalsatro.attendance.ui.home

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import com.xuexiang.xutil.tip.ToastUtils.toast as Z
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import a6.MainHandler

import b1.JSONArray
import b1.JSONObject

import b4.ResultCallback

import com.zalsatro.attendance.App
import com.zalsatro.attendance.InitActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout

import home.refresh.HomeSyncCallback


import app.util.ActivityCallback

import h4.PageResult

import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog as h_2

import app.attendance.AttendanceAdapter

import java.io.IOException
import java.util.Collections

import p.ApiUtils

import s9.d_2

import app.attendance.handlers.AccountClearListener
import app.attendance.handlers.DismissDialogListener
import app.attendance.handlers.HomeRefreshListener
import app.attendance.handlers.MenuClickListener
import app.attendance.handlers.SettingsClickListener

import app.datastore.ProjectApartmentHelper

import json.toPageResult

import y3.FragmentHomeBinding

import z3.ErrorInfo

class HomeFragment : Fragment() {
    @JvmField
    var binding: FragmentHomeBinding? = null
    lateinit var recyclerView: RecyclerView
    lateinit var refreshLayout: SmartRefreshLayout
    lateinit var attendanceAdapter: AttendanceAdapter
    @JvmField
    val projectApartments = ArrayList<JSONObject>()
    @JvmField
    var currentPage = defaultPage
    /**
     * Read once per view creation, so sections cached later reach this fragment only after the
     * view is recreated.
     */
    var projectApartmentList: JSONArray = JSONArray()

    companion object {
        const val defaultPage = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        projectApartmentList = App.dataStoreManager.getCachedArray()

        // 使用 ViewBinding 绑定布局文件
        binding = FragmentHomeBinding.inflate(inflater, container, false)

        val appScopedActivity: FragmentActivity = requireActivity()

        this.refreshLayout = binding!!.refreshLayout

        // 调整 RecyclerView 的布局
        this.recyclerView = binding!!.recyclerView
        // The adapter takes the same list instance, which lets refresh code change the displayed
        // rows by editing projectApartments.
        attendanceAdapter = AttendanceAdapter(projectApartments)
        recyclerView.adapter = attendanceAdapter
        recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        recyclerView.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))

        // 设置 RefreshLayout 的下拉刷新和上拉加载
        this.refreshLayout.apply {
            setEnableRefresh(true)
            this.setOnRefreshListener(HomeRefreshListener(this@HomeFragment))
            this.setOnLoadMoreListener(
                AccountClearListener(this@HomeFragment, appScopedActivity)
            )
            // Fires the refresh listener immediately, so the first page loads without a user
            // gesture.
            autoRefresh()
        }
        binding!!.lmvAttendanceEntry.setOnClickListener(MenuClickListener(this, 5))
        binding!!.lmvAttendanceLeave.setOnClickListener(SettingsClickListener(this, 4))

        return binding!!.root
    }

    /** handlerAttendanceClick under the name the click listeners call it by. */
    fun handleAttendanceClick(showDialog: Boolean) = handlerAttendanceClick(showDialog)

    /**
     * 选择施工标段
     */
    fun handlerAttendanceClick(showDialog: Boolean) {
        // An empty array means no section can be chosen, so the user gets a toast instead of a
        // dialog.
        if (this.projectApartmentList.isEmpty()) {
            lifecycleScope.launch(ErrorInfo(-1, "")) {
                val errorMessage = "未获取到施工标段信息，请联系平台客服"
                // 仅在主线程直接提示，否则投递到主线程
                if (Looper.getMainLooper() == Looper.myLooper()) {
                    Z(errorMessage, 0)
                } else {
                    MainHandler.getMainHandler().post { Z(errorMessage, 0) }
                }
            }
        } else {
            // With exactly one section there is nothing to choose, so it goes straight to
            // InitActivity with one-element arrays.
            if (projectApartmentList.size == 1) {
                val projectApartment: JSONObject = projectApartmentList[0] as JSONObject
                val ids: Int = projectApartment.getIntValue("ProjectApartmentId")
                val names: String = projectApartment.getString("ProjectApartmentName")
                startAttendanceActivity(intArrayOf(ids), arrayOf(names), showDialog)
            } else {
                val fragmentActivity = requireActivity()
                h_2.Builder(fragmentActivity).apply {
                    // The dialog stays open after button presses, and closing it is left to the
                    // callbacks.
                    autoDismiss = false
                    title = "选择施工标段(可多选)"
                    cancelable = false
                    canceledOnTouchOutside = false

                    // Builds one label per section in array order, so dialog index i matches
                    // projectApartmentList[i]; three sections give three rows.
                    val items = projectApartmentList.map {
                        val projectApartment = it as JSONObject
                        projectApartment.getString("ProjectApartmentName")
                    }
                    // This branch always has a non-empty array, so items is never empty here.
                    if (items.size > 0) {
                        val itemsArray = Array<CharSequence>(items.size) { index -> items[index].toString() }
                        // Items and a custom view cannot be used together, so setting both throws.
                        if (customView != null) {
                            throw IllegalStateException("You cannot set items() when you're using a custom view.")
                        }
                        this.items = ArrayList<CharSequence>().also { Collections.addAll(it, *itemsArray) }
                    } else if (items.isEmpty()) {
                        this.items = ArrayList<CharSequence>()
                    }

                    // An empty selection means no section starts checked.
                    val checkedItems = arrayOf<Int>()
                    val multiChoiceListener = HomeSyncCallback(this@HomeFragment, showDialog)
                    selectedIndices = checkedItems
                    listCallbackMultiChoice = multiChoiceListener

                    positiveText = "确定"
                    negativeText = "取消"
                    // Cancel goes to a shared dismiss listener, because autoDismiss is off.
                    onNegativeCallback = DismissDialogListener.homeDismiss

                    show()
                }
            }
        }
    }

    fun startAttendanceActivity(ids: IntArray, names: Array<String>, showDialog: Boolean) {
        val intent = Intent(activity, InitActivity::class.java).apply {
            // Sends direction as the string "1" when showDialog is true and "0" otherwise.
            putExtra("direction", if (showDialog) "1" else "0")
            // IDs and names are matched by index, so both arrays must have the same length and
            // order.
            putExtra("projectApartmentIds", ids)
            putExtra("projectApartmentNames", names)
        }
        startActivity(intent)
    }

    fun loadAttendanceRecords(page: Int, callback: (PageResult?) -> Unit) {
        // Requests 20 records per page; page 2 sends page="2" and pageSize="20".
        val params = mapOf("page" to page.toString(), "pageSize" to "20")
        val appScopedActivity: FragmentActivity = requireActivity()
        val apiCall: d_2 =
            ApiUtils.callApi("https://api.attendance.example/api/Attendance/ListJl", params)
        // The ActivityCallback wrapper ties the result delivery to the host activity.
        apiCall.enqueue(
            ActivityCallback(
                object : ResultCallback() {
                    override fun onSuccess(
                        result: JSONObject?,
                        call: d_2?
                    ) {
                        val attendanceRecords = result.toPageResult()
                        if (attendanceRecords.list.isNotEmpty()) {
                            // Collects every record's section ID so the names can be looked up in
                            // one call.
                            val ids = attendanceRecords.list.map {
                                it.getIntValue("ProjectApartmentId")
                            }
                            val projectApartmentMaps = ProjectApartmentHelper.namesById(ids)
                            attendanceRecords.list.forEach {
                                // Adds a display name to each record in place, keyed by its
                                // ProjectApartmentId.
                                it["ProjectApartmentName"] = projectApartmentMaps[it.getIntValue("ProjectApartmentId")]
                            }
                        }

                        callback(attendanceRecords)
                    }

                    override fun onFailure(e: IOException?, call: d_2): Boolean {
                        // Both failure paths pass null, so callers must treat null as "load
                        // failed" and not as an empty page.
                        callback(null) // 错误时回调null
                        return false
                    }

                    override fun onError(
                        errorResponse: JSONObject?,
                        call: d_2?
                    ): Boolean {
                        callback(null) // 错误时回调null
                        return false
                    }
                },
                appScopedActivity
            )
        )
    }
    /**
     * 在视图销毁时清除对视图的引用
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not kept alive.
        binding = null
    }

    override fun onStart() {
        super.onStart()
        // Uses refreshLayout, which onCreateView assigns, and reloads the list each time the
        // fragment becomes visible.
        this.refreshLayout.autoRefresh()
    }
}
