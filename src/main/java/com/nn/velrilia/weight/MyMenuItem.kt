package com.nn.velrilia.weight

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.nn.velrilia.R

class MyMenuItem @JvmOverloads constructor(
        context: Context,
        var attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private var tvLeft: TextView? = null
    private var tvRight: TextView? = null
    private var imgLeftIcon: ImageView? = null
    private var imgRightIcon: ImageView? = null

    init {
        initViews(context)
        applyStyledAttributes(context, attrs)
    }

    private fun initViews(context: Context) {
        val view = LayoutInflater.from(context).inflate(R.layout.my_menu_item, this, true)
        imgLeftIcon = view.findViewById<View>(R.id.imgLeftIcon) as ImageView
        imgRightIcon = view.findViewById<View>(R.id.imgRightIcon) as ImageView
        tvLeft = view.findViewById<View>(R.id.tvLeft) as TextView
        tvRight = view.findViewById<View>(R.id.tvRight) as TextView
    }

    private fun applyStyledAttributes(context: Context, attrs: AttributeSet?) {
        // Attribute indices: 0 left icon, 1 left text, 2 show right icon, 3 right text
        context.obtainStyledAttributes(attrs, R.styleable.CustomMyMenuItem)?.apply {
            getDrawable(0)?.let {
                imgLeftIcon?.visibility = View.VISIBLE
                imgLeftIcon?.setImageDrawable(it)
            } ?: kotlin.run {
                imgLeftIcon?.visibility = View.GONE
            }
            getString(1)?.takeIf { TextUtils.isEmpty(it).not() }?.let {
                tvLeft?.text = it
            }
            getString(3)?.takeIf { TextUtils.isEmpty(it).not() }?.let {
                tvRight?.text = it
            }
            if (getBoolean(2, true)) {
                imgRightIcon?.visibility = View.VISIBLE
            } else {
                imgRightIcon?.visibility = View.GONE
            }
            recycle()
        }
    }

    fun setRightText(text: String) {
        tvRight?.text = text
    }
}
