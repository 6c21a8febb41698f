/*
 * Base for popups built from a layout resource. Subclasses register clicks, fetch views and pick a
 * placement through these wrappers. Every wrapper delegates to the single PopupHelper made in
 * init.
 */
package app.ui.popup

import android.content.Context
import android.view.Gravity
import android.view.View
import app.ui.popup2.PopupHelper

/**
 * Wraps a PopupHelper that takes no focus and does not close on outside touches, so callers
 * must dismiss it through hide.
 */
open class BasePopup(mContext: Context, resId: Int) {

    var popup: PopupHelper
        private set

    init {
        popup = PopupHelper(mContext, resId)
            .setFocusable(false)
            .setOutsideTouchable(false)
            .setMatchWidth(false)
    }

    fun setOnClick(viewId: Int, action: () -> Unit) {
        // Wrapping the lambda lets both click setters go through PopupHelper's listener form.
        popup.setOnClickListener(viewId, FunctionClickListener(action))
    }

    fun setOnClickListener(viewId: Int, listener: View.OnClickListener) {
        popup.setOnClickListener(viewId, listener)
    }

    fun <T : View> getView(viewId: Int): T {
        return popup.getView(viewId)
    }

    open fun showAt(v: View) {
        // Places the popup below the anchor view v.
        popup.showAsDropDown(v)
    }

    open fun showAtBottom(v: View) {
        // Both location variants position the popup against v's window, bottom or centre, instead
        // of next to v.
        popup.showAtLocation(v, Gravity.BOTTOM)
    }

    open fun showAtCenter(v: View) {
        popup.showAtLocation(v, Gravity.CENTER)
    }

    fun hide() {
        popup.dismissWindow()
    }
}
