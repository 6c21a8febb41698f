/*
 * Binds a luck item with a title, content, a list of lines and a lock overlay that is hidden once
 * checked. Tapping the lock posts ResultData(4098, 1) as a sticky event.
 */
package app.fortune.binder

import app.bean.ShowTypeItemsBean
import app.model.ResultData
import app.ui.EventHelper
import d.t.a.tabs.LayoutIdAdapter
import com.nn.baselib.base.MyViewHolder
import com.nn.velrilia.R

class FortuneLuckItemBinder : LayoutIdAdapter<ShowTypeItemsBean>(R.layout.fortune_luck_item_binder) {
    override fun convert(holder: MyViewHolder, data: ShowTypeItemsBean) {
        holder.setText(R.id.tvTitle, data.title)
        holder.setText(R.id.tvContent, data.content)
        val sb = StringBuilder()
        // Joins items with newlines and no trailing break: [a, b, c] gives a, newline, b, newline,
        // c, and an empty list gives empty text.
        data.items.forEachIndexed { index, s ->
            if (index == data.items.size - 1) {
                sb.append(s)
            } else {
                sb.append(s + "\n")
            }
        }
        holder.setText(R.id.tvContent2, sb)
        if (data.checked) {
            holder.setGone(R.id.rlBlur, true)
            holder.setGone(R.id.llLock, true)
        } else {
            holder.setGone(R.id.rlBlur, false)
            holder.setGone(R.id.llLock, false)
        }
        holder.setOnClick(R.id.llLock) {
            EventHelper.postStickyEvent(ResultData(4098, 1))
        }
    }
}
