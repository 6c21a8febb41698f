package com.nn.baselib.weight.load

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView

/**
 * 列表状态布局: wraps the content from the layout and lays a loading, empty or error view over it.
 * Only one state shows at a time.
 */
class FrameLayout4Loading @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val loadingView: ProgressBar = ProgressBar(context)
    private val emptyView: TextView = stateText("暂无数据")
    private val errorView: TextView = stateText("加载失败，点击重试")

    /**
     * Run by a click on the error or empty view when the caller gave no listener of its own.
     */
    private var refreshClickListener: OnClickListener? = null

    private fun stateText(text: String): TextView {
        return TextView(context).apply {
            this.text = text
            gravity = Gravity.CENTER
            setTextColor(Color.parseColor("#999999"))
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Added after inflation so they follow the inflated children and draw on top of them.
        addView(loadingView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        addView(emptyView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(errorView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        // Starts in the content state with all three state views hidden.
        showContent()
    }

    private fun isStateView(view: View): Boolean {
        // Compared by identity, so only these three instances count as state views.
        return view === loadingView || view === emptyView || view === errorView
    }

    /**
     * Shows the layout's own children and hides the three state views.
     */
    private fun showState(state: View?) {
        // Before onFinishInflate the state views are not children yet, so any state only hides or
        // shows the content.
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (isStateView(child)) {
                child.visibility = if (child === state) View.VISIBLE else View.GONE
            } else {
                // Every other child shows only in the content state and is GONE in the others.
                child.visibility = if (state == null) View.VISIBLE else View.GONE
            }
        }
    }

    fun showContent() {
        showState(null)
    }

    fun showLoading() {
        showState(loadingView)
    }

    fun showLoadingView() {
        // Same result as showLoading.
        showLoading()
    }

    fun showEmpty(listener: OnClickListener?) {
        // The fallback is read at this call; a later setRefreshClickListener does not reach a view
        // already shown.
        emptyView.setOnClickListener(listener ?: refreshClickListener)
        showState(emptyView)
    }

    fun showError(listener: OnClickListener?) {
        errorView.setOnClickListener(listener ?: refreshClickListener)
        showState(errorView)
    }

    fun setRefreshClickListener(listener: OnClickListener?) {
        refreshClickListener = listener
    }

    companion object {
        @JvmStatic
        fun getClickListener(loading: FrameLayout4Loading): OnClickListener? {
            // Gives static access to the private listener; null until setRefreshClickListener is
            // called.
            return loading.refreshClickListener
        }
    }
}
