/*
 * List adapter showing each CalendarOneBean's title and value in a calendar_one_item row, with an
 * optional fixed height for the llContent container.
 */
package app.ui.adapter

import android.content.Context
import android.widget.LinearLayout
import app.bean.CalendarOneBean
import app.camera.CommonUtils
import app.ui.BaseListAdapter
import com.nn.baselib.base.MyViewHolder
import com.nn.velrilia.R

class CalendarOneAdapter(var mContext: Context, data: ArrayList<CalendarOneBean>, private val height: Int = 0) : BaseListAdapter<CalendarOneBean>(R.layout.calendar_one_item, data) {
    override fun convert(holder: MyViewHolder, item: CalendarOneBean) {
        val llContent = holder.getView(R.id.llContent) as LinearLayout

        holder.setText(R.id.tvName, item.title)
        holder.setText(R.id.tvValue, item.value)
        // A height of 0, the default, leaves the container as laid out.
        if (height != 0) {
            CommonUtils.updateViewVisibility(llContent, 0, height)
        }
        // The divider is hidden only on the last row, for example position 4 of 5 items.
        holder.setGone(R.id.tvDivide, holder.layoutPosition == data.size - 1)

    }
}
