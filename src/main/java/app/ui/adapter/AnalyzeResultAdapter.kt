/*
 * List adapter that fills each calc_result_item row with a MoneyAnalyzeResult's title in tvTitle
 * and content in tvContent; it sets no click handling.
 */
package app.ui.adapter

import android.content.Context
import app.bean.MoneyAnalyzeResult
import app.ui.BaseListAdapter
import com.nn.baselib.base.MyViewHolder
import com.nn.velrilia.R

class AnalyzeResultAdapter(val mContext: Context, val list: ArrayList<MoneyAnalyzeResult>) : BaseListAdapter<MoneyAnalyzeResult>(R.layout.calc_result_item, list) {
    override fun convert(holder: MyViewHolder, item: MoneyAnalyzeResult) {
        holder.setText(R.id.tvTitle, item.title)
        holder.setText(R.id.tvContent, item.content)


    }
}
