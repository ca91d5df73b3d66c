package com.zalsatro.attendance.view

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.simple.SimpleComponent

/**
 * The header and footer of the app's refresh lists (App sets them as SmartRefreshLayout's defaults; the
 * served kernel has no classic ones, and without them the kernel never loads more and loops on "no more data").
 * One line of text tells the state.
 */
class RefreshText(context: Context) : SimpleComponent(context, null, 0), RefreshHeader, RefreshFooter {
    @JvmField val text = TextView(context)
    private var noMoreData = false

    init {
        text.gravity = Gravity.CENTER
        val pad = (16 * resources.displayMetrics.density).toInt()
        text.setPadding(0, pad, 0, pad)
        addView(text, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
        if (noMoreData && newState.isFooter) return
        text.text = when (newState) {
            RefreshState.PullDownToRefresh -> "下拉可以刷新"
            RefreshState.ReleaseToRefresh -> "释放立即刷新"
            RefreshState.PullUpToLoad -> "上拉加载更多"
            RefreshState.ReleaseToLoad -> "释放立即加载"
            RefreshState.Refreshing, RefreshState.Loading -> "正在加载..."
            else -> text.text
        }
    }

    override fun setNoMoreData(noMoreData: Boolean): Boolean {
        this.noMoreData = noMoreData
        text.text = if (noMoreData) "没有更多数据了" else "上拉加载更多"
        return true
    }
}
