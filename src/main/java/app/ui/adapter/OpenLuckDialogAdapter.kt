/*
 * Numbers and lists FortuneOpenLuckListItem entries in a dialog, showing an index prefix, the
 * title and the value. No click handling is set up in this binding.
 */
package app.ui.adapter

import android.content.Context
import app.bean.FortuneOpenLuckListItem
import app.ui.BaseListAdapter
import com.nn.baselib.base.MyViewHolder
import com.nn.velrilia.R

@Suppress("PLUGIN_WARNING")
class OpenLuckDialogAdapter(val mContext: Context, val list: ArrayList<FortuneOpenLuckListItem>, val click: (list: String) -> Unit) :
    BaseListAdapter<FortuneOpenLuckListItem>(
        R.layout.open_luck_dialog_item, list
    ) {
    override fun convert(holder: MyViewHolder, item: FortuneOpenLuckListItem) {
        // The index is 1-based from layoutPosition, so position 0 shows "1、" and position 2 shows
        // "3、".
        holder.setText(R.id.tvIndex, "${holder.layoutPosition + 1}、" )
        holder.setText(R.id.tvTitle, item.title)
        holder.setText(R.id.tvValue, item.value)
    }
}
