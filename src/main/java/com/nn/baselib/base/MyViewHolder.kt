package com.nn.baselib.base

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * Row holder of every list: BaseViewHolder plus the colour, divider and click helpers the adapters
 * and binders call. The adapters build it reflectively, so it keeps the public (View) constructor.
 */
class MyViewHolder(view: View) : BaseViewHolder(view) {

    /**
     * ContextCompat resolves the colour against the given context's theme, on every API level.
     */
    fun getColor(context: Context, colorRes: Int): Int {
        return ContextCompat.getColor(context, colorRes)
    }

    /**
     * Hides the divider on the last row only, e.g. with 5 items at position 4.
     */
    fun setDivider(id: Int, listSize: Int) {
        setGone(id, layoutPosition == listSize - 1)
    }

    /**
     * Same result as setDivider.
     */
    fun updateDivider(id: Int, listSize: Int) {
        setDivider(id, listSize)
    }

    fun setOnItemClick(click: () -> Unit) {
        // Replaces any earlier row listener, so only the last call counts; click gets no view
        // argument.
        itemView.setOnClickListener { click() }
    }

    fun onItemClick(click: () -> Unit) {
        // Same result as setOnItemClick.
        setOnItemClick(click)
    }

    fun setOnClick(id: Int, click: () -> Unit) {
        // Replaces any earlier listener on that child view; only the last call counts.
        getView<View>(id).setOnClickListener { click() }
    }

    fun onClick(id: Int, click: () -> Unit) {
        // Same result as setOnClick.
        setOnClick(id, click)
    }

    fun setOnViewClick(id: Int, click: () -> Unit) {
        // Same result as setOnClick.
        setOnClick(id, click)
    }
}
