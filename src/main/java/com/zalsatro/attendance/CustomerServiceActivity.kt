package com.zalsatro.attendance

import android.os.Bundle
import app.attendance.handlers.BaseActivity
import app.attendance.handlers.CustomerServiceCallback
import app.util.MyApiCallback
import app.attendance.handlers.MultiActionClickListener
import com.zalsatro.attendance.databinding.ActivityCustomerServiceBinding
import com.zalsatro.attendance.view.ListItemView
import model.NameValuePair
import util.ApiUtils

/**
 * Customer-service contacts (Name / Value) from /api/CustomerService/List (CustomerServiceCallback,
 * which caches them in App); a tap asks "是否立即拨打电话？" and dials (MultiActionClickListener kind 0,
 * CallConfirmListener).
 */
class CustomerServiceActivity : BaseActivity() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    @JvmField var binding: ActivityCustomerServiceBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val b = ActivityCustomerServiceBinding.inflate(layoutInflater)
        binding = b
        setContentView(b.root)
        setTitleText("联系客服")
        showItems(App.cache.customerService.contacts)
        loadData()
    }

    fun loadData() {
        ApiUtils.get("https://attendance-api.example/api/CustomerService/List")
            .enqueue(MyApiCallback(CustomerServiceCallback(this), this))
    }

    /** One row per contact: name on the left, number on the right; a tap offers to dial it. */
    fun showItems(items: List<NameValuePair>) {
        val list = binding?.layoutContacts ?: return
        list.removeAllViews()
        for (item in items) {
            val row = ListItemView(this)
            row.setLeftText(item.name)
            row.setRightText(item.value)
            row.setOnClickListener(MultiActionClickListener(this, item, 0))
            list.addView(row)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }
}
