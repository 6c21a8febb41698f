/*
 * List adapter for time rows with a single selected row: index holds its position, and a row tap
 * moves it and redraws every row.
 */
package app.ui.adapter

import android.content.Context
import app.bean.CalendarOneBean
import app.ui.BaseListAdapter
import com.flyco.roundview.RoundTextView
import com.nn.baselib.base.MyViewHolder
import com.nn.velrilia.R

class CalendarTimeAdapter(var mContext: Context, data: ArrayList<CalendarOneBean>) : BaseListAdapter<CalendarOneBean>(R.layout.calendar_time_item, data) {
    /**
     * Starts at 0, so the first row is selected before any tap.
     */
    var index = 0
    override fun convert(holder: MyViewHolder, item: CalendarOneBean) {
        val tvValue = holder.getView(R.id.tvValue) as RoundTextView

        holder.setText(R.id.tvName, item.title)
        holder.setText(R.id.tvValue, item.value)
        holder.setOnItemClick {
            index = holder.layoutPosition
            notifyDataSetChanged()
        }
        // Text colour follows the value: mainColor5 when it equals the compared literal,
        // mainColor4 otherwise.
        if (item.value == "吉") {
            tvValue.setTextColor(holder.getColor(mContext, R.color.mainColor5))
        } else {
            tvValue.setTextColor(holder.getColor(mContext, R.color.mainColor4))
        }
        // Every branch sets both text and background colour, so a recycled view never keeps the
        // previous row's selection look; the selected row gets white text on the value's colour.
        if (index == holder.layoutPosition) {
            tvValue.setTextColor(holder.getColor(mContext, R.color.white))
            if (item.value == "吉") {
                tvValue.delegate.setBackgroundColor(holder.getColor(mContext, R.color.mainColor5))
            } else {
                tvValue.delegate.setBackgroundColor(holder.getColor(mContext, R.color.mainColor4))
            }
        } else {
            tvValue.delegate.setBackgroundColor(holder.getColor(mContext, R.color.transWhite))
        }
    }
}
