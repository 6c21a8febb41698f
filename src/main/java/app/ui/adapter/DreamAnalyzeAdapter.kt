/*
 * List adapter for dream_analyze_item rows: shows each bean's title and, on a row tap, hands that
 * bean's list to one DreamSelectDialog that all rows share.
 */
package app.ui.adapter

import android.content.Context
import app.bean.DreamAnalyzeBean
import app.ui.BaseListAdapter
import app.ui.dialog.DreamSelectDialog
import com.nn.baselib.base.MyViewHolder
import com.nn.velrilia.R

class DreamAnalyzeAdapter(var mContext: Context, data: ArrayList<DreamAnalyzeBean>) : BaseListAdapter<DreamAnalyzeBean>(R.layout.dream_analyze_item, data) {
    var dialog: DreamSelectDialog

    init {
        dialog = DreamSelectDialog(mContext)
    }

    override fun convert(holder: MyViewHolder, item: DreamAnalyzeBean) {

        holder.setText(R.id.tvName, item.title)

        holder.setOnItemClick {
            dialog.updateDreamItems(item.list)
        }
    }
}
