/*
 * Clears the shared in-memory log by swapping BufferHolder's buffer for an empty builder, then
 * showing that new buffer in the owner's tvContent view.
 */
package app.ui

import android.view.View
import android.widget.TextView
import com.nn.velrilia.R
import app.constant.BufferHolder
import com.nn.baselib.base.LogDataShow

class ContentClickListener(private val owner: LogDataShow) : View.OnClickListener {
    override fun onClick(v: View) {
        BufferHolder.buffer = StringBuilder("")
        val textView = owner.findViewById<TextView>(R.id.tvContent)

        // This must come after the reset so that the view shows the new, empty buffer rather than
        // the old one.
        textView.text = BufferHolder.buffer
    }
}
