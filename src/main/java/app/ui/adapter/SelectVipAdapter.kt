/*
 * Shows the VIP price options as single-choice rows. The index field holds the selected position.
 * Tapping a row stores its position in index and rebinds every row, and updateItemState then
 * redraws the label and content backgrounds from layoutPosition and index. The texts shown are
 * fixed literals rather than values read from VipBean.
 */
package app.ui.adapter

import android.content.Context
import android.graphics.Paint.STRIKE_THRU_TEXT_FLAG
import android.widget.RelativeLayout
import android.widget.TextView
import app.bean.VipBean
import app.ui.BaseListAdapter
import com.nn.baselib.base.MyViewHolder
import com.nn.velrilia.R
import com.blankj.utilcode.util.LogUtils

/**
 * VIP价格选择
 */
@Suppress("PLUGIN_WARNING")
class SelectVipAdapter(var mContext: Context, data: ArrayList<VipBean>) :
    BaseListAdapter<VipBean>(R.layout.select_vip_item, data) {
    /**
     * 选择的position
     */
    var index = 0

    /**
     * 更新item的选中状态
     */
    private fun updateItemState(holder: MyViewHolder, item: VipBean) {
        // 标签的背景 ，当position = 0 的时候背景需要特殊处理
        val rlLabelBackground = holder.getView(R.id.rlLabel) as RelativeLayout
        // item的背景
        val rlContentBackground = holder.getView(R.id.rlContent) as RelativeLayout

        // Only position 0 gets the vip_hot background, and its tvLabel is hidden. Every other row
        // gets vip_item_bg and shows tvLabel.
        if (holder.layoutPosition == 0) {
            rlLabelBackground.setBackgroundResource(R.mipmap.vip_hot)
            holder.setGone(R.id.tvLabel, true)
        } else {
            rlLabelBackground.setBackgroundResource(R.mipmap.vip_item_bg)
            holder.setGone(R.id.tvLabel, false)
        }

        // Exactly one row matches index, so exactly one row gets selected_01. index starts at 0,
        // so the first row is selected by default.
        if (holder.layoutPosition == index) {
            rlContentBackground.setBackgroundResource(R.mipmap.selected_01)
        } else {
            rlContentBackground.setBackgroundResource(R.mipmap.selected_02)
        }

    }

    /**
     * State is applied first so that every rebind, including the one after a tap, refreshes the
     * backgrounds.
     */
    override fun convert(holder: MyViewHolder, item: VipBean) {
        updateItemState(holder, item)
        holder.onClick(R.id.rlContent) {
            LogUtils.i("holder.layoutPosition:" + holder.layoutPosition)
            // For example, with index 0, tapping the row at position 2 sets index to 2. The full
            // rebind then gives row 0 selected_02 and row 2 selected_01.
            index = holder.layoutPosition
            notifyDataSetChanged()
        }
        holder.setText(R.id.tv1, "连续包年")
        holder.setText(R.id.tv2, "10")
        val tv3 = holder.getView(R.id.tv3) as TextView
        holder.setText(R.id.tv3, "10")
        holder.setText(R.id.tvLabel, "9折")
        //加中划线
        val tvPaint = tv3.paint
        // The strike-through flag is added to the flags already set, such as anti-alias.
        tvPaint.flags = tvPaint.flags or STRIKE_THRU_TEXT_FLAG


    }
}
