/*
 * List adapter for cost_records_item rows; it binds no item fields and only shows tvP on the first
 * row, hiding it on every other.
 */
package app.ui.adapter

import android.content.Context
import app.bean.CostRecordBean
import app.ui.BaseListAdapter
import com.nn.baselib.base.MyViewHolder
import com.nn.velrilia.R

/**
 * 描述: 消费记录adapter
 */
class CostRecordsAdapter(var mContext: Context, data: List<CostRecordBean>) : BaseListAdapter<CostRecordBean>(R.layout.cost_records_item, data) {
    override fun convert(holder: MyViewHolder, item: CostRecordBean?) {
        holder.setGone(R.id.tvP, holder.layoutPosition != 0)
    }
}
