/*
 * Binds each string in list to a dream_analyze_pop_item row. The string becomes the tvName text,
 * and tapping the row builds a DreamDetailAction for that string and runs it.
 */
package app.ui.adapter

import android.content.Context
import app.ui.BaseListAdapter
import com.nn.baselib.base.MyViewHolder
import com.nn.velrilia.R

@Suppress("PLUGIN_WARNING")
class DreamAnalyzePopAdapter(val mContext: Context, val list: ArrayList<String>, val click: (str: String) -> Unit) :
    BaseListAdapter<String>(R.layout.dream_analyze_pop_item, list) {
    override fun convert(holder: MyViewHolder, item: String) {
        holder.setText(R.id.tvName, item)
        holder.onItemClick {
            // The same item string is passed as both the first and last constructor argument,
            // alongside this adapter and the row's holder.
            DreamDetailAction(item, this, holder, item).invoke()
        }
        holder.updateDivider(R.id.tvDivide, list.size)
    }
}
