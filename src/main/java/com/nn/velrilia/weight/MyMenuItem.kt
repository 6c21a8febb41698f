/*
 * A menu row view that inflates its icon-and-text layout into itself and then fills it from the
 * `CustomMyMenuItem` XML attributes. The `init` block has to inflate first, because applying the
 * attributes writes into the view fields that inflation looks up. After construction, only the
 * right text can change, through `setRightText`.
 */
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
        // With `attachToRoot` set to true, the children are added to this row and the returned
        // view is this row, so the lookups below search those children.
        val view = LayoutInflater.from(context).inflate(R.layout.my_menu_item, this, true)
        imgLeftIcon = view.findViewById<ImageView>(R.id.imgLeftIcon)
        imgRightIcon = view.findViewById<ImageView>(R.id.imgRightIcon)
        tvLeft = view.findViewById<TextView>(R.id.tvLeft)
        tvRight = view.findViewById<TextView>(R.id.tvRight)
    }

    private fun applyStyledAttributes(context: Context, attrs: AttributeSet?) {
        // A missing `leftIcon` hides the left image. An empty or absent text keeps the layout's
        // own text. `showRightIcon` defaults to true, so the right image stays visible unless the
        // XML sets it to false.
        context.obtainStyledAttributes(attrs, R.styleable.CustomMyMenuItem)?.apply {
            getDrawable(R.styleable.CustomMyMenuItem_leftIcon)?.let {
                imgLeftIcon?.visibility = View.VISIBLE
                imgLeftIcon?.setImageDrawable(it)
            } ?: kotlin.run {
                imgLeftIcon?.visibility = View.GONE
            }
            getString(R.styleable.CustomMyMenuItem_leftText)?.takeIf { TextUtils.isEmpty(it).not() }?.let {
                tvLeft?.text = it
            }
            getString(R.styleable.CustomMyMenuItem_rightText)?.takeIf { TextUtils.isEmpty(it).not() }?.let {
                tvRight?.text = it
            }
            if (getBoolean(R.styleable.CustomMyMenuItem_showRightIcon, true)) {
                imgRightIcon?.visibility = View.VISIBLE
            } else {
                imgRightIcon?.visibility = View.GONE
            }
            // Frees the `TypedArray`, which must not be read after this.
            recycle()
        }
    }

    fun setRightText(text: String) {
        tvRight?.text = text
    }
}
