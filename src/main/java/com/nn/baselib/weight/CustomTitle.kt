package com.nn.baselib.weight

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import app.ui3.TitleBackListener

/**
 * 标题栏: back image on the left, title in the middle, an image and a text on the right.
 */
class CustomTitle @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    val leftImage: ImageView = ImageView(context)
    val midText: TextView = TextView(context)
    val rightImage: ImageView = ImageView(context)
    val rightText: TextView = TextView(context)

    var titleText: String = ""
        /**
         * Without this name the generated Java setter would clash with the explicit setTitleText
         * below.
         */
        @JvmName("updateTitleText")
        set(value) {
            field = value
            midText.text = value
        }

    /**
     * WHITE is only the stored start value; setBackgroundColor runs only when this is assigned.
     */
    var titleBarBackground: Int = Color.WHITE
        set(value) {
            field = value
            setBackgroundColor(value)
        }

    init {
        // Every item is 48dp tall, e.g. 144 px at density 3.
        val size = dp(48)
        leftImage.setImageResource(android.R.drawable.ic_menu_revert)
        leftImage.scaleType = ImageView.ScaleType.CENTER
        // The back image closes the screen that holds the title.
        if (context is Activity) {
            leftImage.setOnClickListener(TitleBackListener(this, context))
        }
        addView(leftImage, LayoutParams(size, size).apply { addRule(ALIGN_PARENT_LEFT) })
        midText.setTextColor(Color.parseColor("#333333"))
        midText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
        midText.gravity = Gravity.CENTER
        addView(midText, LayoutParams(LayoutParams.WRAP_CONTENT, size).apply { addRule(CENTER_IN_PARENT) })
        rightImage.visibility = View.GONE
        // rightText is placed LEFT_OF this view, which needs an id.
        rightImage.id = View.generateViewId()
        addView(rightImage, LayoutParams(size, size).apply { addRule(ALIGN_PARENT_RIGHT) })
        rightText.setTextColor(Color.parseColor("#333333"))
        rightText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        rightText.gravity = Gravity.CENTER
        rightText.setPadding(dp(12), 0, dp(12), 0)
        rightText.visibility = View.GONE
        // Left of the right image; while that image is gone the text moves to the right edge.
        addView(rightText, LayoutParams(LayoutParams.WRAP_CONTENT, size).apply {
            addRule(LEFT_OF, rightImage.id)
            alignWithParent = true
        })
    }

    private fun dp(value: Int): Int {
        // Truncates toward zero: 12dp at density 2.625 is 31.5, giving 31.
        return (value * resources.displayMetrics.density).toInt()
    }

    fun setTitleText(title: String) {
        // Goes through the property so midText is updated too.
        titleText = title
    }

    /**
     * Title text colour with the given alpha (0 to 1).
     */
    fun setTitleColor(color: Int, alpha: Float) {
        midText.setTextColor(color)
        // The view alpha multiplies any alpha already in color, so 0.5 on a half-transparent
        // colour leaves about a quarter.
        midText.alpha = alpha
    }

    fun setLeftImageVisible(visible: Boolean) {
        // GONE frees the space; the title stays put because it is centred in the parent, not
        // placed beside this image.
        leftImage.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setRightDrawable(resId: Int) {
        rightImage.setImageResource(resId)
        // Once the image is visible, rightText moves back to its left.
        rightImage.visibility = View.VISIBLE
    }

    fun setRightText(text: String) {
        rightText.text = text
        // Setting text also shows the view; an empty string still leaves 24dp of padded, clickable
        // space.
        rightText.visibility = View.VISIBLE
    }

    fun setRightTextOnClickListener(listener: View.OnClickListener) {
        rightText.setOnClickListener(listener)
    }

    /**
     * Makes the middle title clickable, for screens that open a picker from it.
     */
    fun setupMidText() {
        // Only enables clicks; the listener still has to be set on midText.
        midText.isClickable = true
    }
}
