/*
 * Binds each FortuneOpenLuckItem to a fortune_open_luck_item row, copying its title, detail and
 * value into tvTitle, tvContent and tvValue. There is no click handling.
 */
package app.ui.adapter

import android.content.Context
import app.bean.FortuneOpenLuckItem
import app.ui.BaseListAdapter
import com.nn.baselib.base.MyViewHolder
import com.nn.velrilia.R

@Suppress("PLUGIN_WARNING")
class FortuneOpenLuckAdapter(var mContext: Context, data: List<FortuneOpenLuckItem>) :
    BaseListAdapter<FortuneOpenLuckItem>(R.layout.fortune_open_luck_item, data) {
    override fun convert(holder: MyViewHolder, item: FortuneOpenLuckItem) {
        holder.setText(R.id.tvContent, item.detail)
        holder.setText(R.id.tvTitle, item.title)
        holder.setText(R.id.tvValue, item.value)
    }
}
