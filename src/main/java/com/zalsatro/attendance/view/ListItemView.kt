/*
 * A row view that inflates cy_list_item into itself and keeps its left and right TextViews. Their
 * initial text comes from the CyListItem leftText and rightText XML attributes, and setters change
 * the text or the right colour later. cacheData is an untyped slot that the view never reads
 * itself.
 */
package com.zalsatro.attendance.view

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.zalsatro.attendance.R

class ListItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs, 0, 0) {

    var leftText: TextView? = null
        private set
    var rightText: TextView? = null
        private set
    /**
     * The view stores cacheData for callers and never uses it internally.
     */
    var cacheData: Any? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.cy_list_item, this, true)
        leftText = findViewById(R.id.tvLeftText)
        rightText = findViewById(R.id.tvRightText)
        // attrs is null when the view is built in code with the default argument. In that case
        // both texts stay as the layout defines them.
        if (attrs != null) {
            val a: TypedArray =
                context.obtainStyledAttributes(attrs, R.styleable.CyListItem)
            val leftStr: String? = a.getString(R.styleable.CyListItem_leftText)
            val rightStr: String? = a.getString(R.styleable.CyListItem_rightText)
            // getString returns null for an unset attribute, and that leaves the TextView empty.
            leftText?.text = leftStr
            rightText?.text = rightStr

            a.recycle()
        }
    }

    fun setLeftText(text: String) {
        // findViewById returns null if the id is missing from the layout, in which case these
        // setters do nothing.
        leftText?.text = text
    }

    fun setRightText(text: String) {
        rightText?.text = text
    }

    fun setRightColor(color: Int) {
        rightText?.setTextColor(color)
    }


}
