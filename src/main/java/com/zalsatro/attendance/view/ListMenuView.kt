/*
 * A menu row built on ConstraintLayout that reads text, icon and show_arrow from the cy_list_menu
 * attributes, then inflates cy_list_menu into itself. Each value is applied only when present: the
 * icon view and the arrow view are made visible only when an icon is given or show_arrow is true.
 */
package com.zalsatro.attendance.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.zalsatro.attendance.R

/**
 * 列表菜单类
 */
class ListMenuView constructor(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {

    init {
        // The attributes are read and the TypedArray is recycled before inflation. The drawable
        // already obtained stays usable after recycle.
        val ta = context.obtainStyledAttributes(attrs, R.styleable.cy_list_menu)

        val menuText = ta.getString(R.styleable.cy_list_menu_text)
        val iconDrawable = ta.getDrawable(R.styleable.cy_list_menu_icon)
        // The arrow is shown only when show_arrow is explicitly true. It defaults to false.
        val showArrow = ta.getBoolean(R.styleable.cy_list_menu_show_arrow, false)

        ta.recycle()

        val view = LayoutInflater.from(context).inflate(R.layout.cy_list_menu, this, true)
        val textView = view.findViewById<TextView>(R.id.tv_text)
        // If no text attribute is given, the TextView keeps whatever text the layout defines.
        if (menuText != null) {
            textView.text = menuText
        }
        if (iconDrawable != null) {
            val icon = view.findViewById<ImageView>(R.id.iv_icon)
            icon.setImageDrawable(iconDrawable)
            icon.visibility = View.VISIBLE
        }
        if (showArrow) {
            view.findViewById<ImageView>(R.id.iv_arrow_right).visibility = View.VISIBLE
        }
    }
}
