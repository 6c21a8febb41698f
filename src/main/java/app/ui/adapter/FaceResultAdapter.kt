/*
 * Shows FaceAnalyzeResultBean entries as a name plus a formatted percentage. The row holding the
 * highest percentage in the whole data list is highlighted with mainColor2 on its border and text.
 * Every bind rescans all of data to find that row.
 */
package app.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.widget.TextView
import app.bean.FaceAnalyzeResultBean
import app.ui.BaseListAdapter
import com.flyco.roundview.RoundLinearLayout
import com.nn.baselib.base.MyViewHolder
import com.nn.velrilia.R

@Suppress("PLUGIN_WARNING")
class FaceResultAdapter(val mContext: Context, val list: ArrayList<FaceAnalyzeResultBean>) :
    BaseListAdapter<FaceAnalyzeResultBean>(R.layout.face_analyze_result_item, list) {
    @SuppressLint("SetTextI18n")
    override fun convert(holder: MyViewHolder, item: FaceAnalyzeResultBean) {
        val llContent = holder.getView(R.id.rlContent) as RoundLinearLayout
        val tvPercent = holder.getView(R.id.tvPercent) as TextView
        holder.setText(R.id.tvName, item.name)
        // face_percent is filled with item.percent, and a literal "%" is then appended to the
        // result.
        tvPercent.text = String.format(mContext.getString(R.string.face_percent), item.percent)
        tvPercent.text = tvPercent.text.toString() + "%"


        // 计算最高的百分比
        var maxPercent = 0
        // Starting at 0 means that if no percent is above 0, the first row (index 0) is
        // highlighted.
        var maxIndex = 0
        // The comparison is a strict greater-than, so the first of equal values wins. For percents
        // 30, 70, 70 the scan ends with maxIndex 1.
        data.forEachIndexed { index, item ->
            if (item.percent.toInt() > maxPercent) {
                maxPercent = item.percent.toInt()
                maxIndex = index
            }
        }

        // The highlight goes to the row whose layoutPosition equals that data index. All other
        // rows get gray_line5 and titleColor.
        if (maxIndex == holder.layoutPosition) {
            llContent.delegate.setStrokeColor(holder.getColor(mContext, R.color.mainColor2))
            tvPercent.setTextColor(holder.getColor(mContext, R.color.mainColor2))
        } else {
            llContent.delegate.setStrokeColor(holder.getColor(mContext, R.color.gray_line5))
            tvPercent.setTextColor(holder.getColor(mContext, R.color.titleColor))
        }


    }
}
