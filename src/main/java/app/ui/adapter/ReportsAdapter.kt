/*
 * List adapter for reports_item rows with one shared ConfirmDialog; tapping a row's tvDelete opens
 * it with a confirm callback that shows a toast and no second callback, and tvP shows only on the
 * first row.
 */
package app.ui.adapter

import android.app.Activity
import android.content.Context
import android.widget.ImageView
import app.bean.ReportsBean
import app.camera.ImageLoader
import app.ui.BaseListAdapter
import app.ui.dialog.ConfirmDialog
import com.nn.baselib.base.MyViewHolder
import com.nn.velrilia.R
import com.blankj.utilcode.util.ToastUtils

/**
 * 描述: 报告adapter
 */
class ReportsAdapter(var mContext: Context, data: List<ReportsBean>) : BaseListAdapter<ReportsBean>(R.layout.reports_item, data) {
    var dialog: ConfirmDialog

    init {
        // mContext must be an Activity, or this cast throws when the adapter is built.
        dialog = ConfirmDialog(mContext as Activity, "是否删除这份报告")
    }

    override fun convert(holder: MyViewHolder, item: ReportsBean?) {
        val imgFace = holder.getView(R.id.imgFace) as ImageView
        ImageLoader.load(mContext, imgFace, "")

        holder.setOnViewClick(R.id.tvDelete) {
            dialog.showWithCallbacks({
                ToastUtils.showShort("确定")
            },
                    null
            )
        }
        holder.setGone(R.id.tvP, holder.layoutPosition != 0)
    }
}
