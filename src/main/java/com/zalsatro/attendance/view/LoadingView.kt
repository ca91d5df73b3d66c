package com.zalsatro.attendance.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ProgressBar

/**
 * The home list's loading indicator (binding field loadingView): shown while a refresh runs.
 */
class LoadingView(context: Context, attrs: AttributeSet?) : ProgressBar(context, attrs) {
    fun startLoading() {
        visibility = View.VISIBLE
    }

    fun stopLoading() {
        visibility = View.GONE
    }
}
