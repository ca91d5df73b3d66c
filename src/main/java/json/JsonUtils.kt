package json

import com.alibaba.fastjson.JSONObject
import paging.PageResult

/**
 * Page parser for `/api/...` list replies:
 * `{"Success":true,"Data":{"Records":[...],"CurrentPage":1,"TotalPages":3,"Total":45}}`.
 * No Data or no Records gives an empty page 1 of 1.
 */
object JsonUtils {
    @JvmStatic
    fun parsePage(response: JSONObject?): PageResult {
        val data = response?.getJSONObject("Data")
        val records = data?.getJSONArray("Records")
        val items = ArrayList<JSONObject>()
        if (records != null) {
            for (i in 0 until records.size) {
                records.getJSONObject(i)?.let { items.add(it) }
            }
        }
        val currentPage = data?.getInteger("CurrentPage") ?: 1
        val totalPages = data?.getInteger("TotalPages") ?: 1
        return PageResult(items, currentPage, totalPages)
    }
}

/** The same parser as an extension. */
fun JSONObject?.toPageResult(): PageResult = JsonUtils.parsePage(this)
