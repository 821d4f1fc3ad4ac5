/*
 * A horizontal bar holding one text button; tapping it runs the hosting activity's back handling,
 * and callers can show or hide that button.
 */
package com.obraren.tool.ui

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView

/**
 * 页面顶部的标题栏: 左侧的返回按钮交给页面的返回处理
 */
class CommonTitleBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val leftView = TextView(context).apply {
        text = "返回"
        setPadding(24, 24, 24, 24)
        // When the view's context is not an Activity, the safe cast yields null and a tap does
        // nothing.
        setOnClickListener { (context as? Activity)?.onBackPressed() }
    }

    init {
        addView(leftView)
    }

    /**
     * 左侧返回按钮的可见性 (View.VISIBLE, INVISIBLE, GONE)
     */
    fun setBarLeftView(visibility: Int) {
        leftView.visibility = visibility
    }
}
