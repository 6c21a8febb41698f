/*
 * Binds a title and time pair into a label row, and supplies a DiffUtil callback for lists of
 * TitleTimeBean.
 */
package app.fortune.binder

import androidx.recyclerview.widget.DiffUtil
import app.bean.TitleTimeBean
import d.t.a.tabs.LayoutIdAdapter
import com.nn.baselib.base.MyViewHolder
import com.nn.velrilia.R

class FortuneLabelBinder : LayoutIdAdapter<TitleTimeBean>(R.layout.fortune_label_binder) {
    /**
     * Items are matched by time, so two entries with the same time count as one item. Contents
     * then compare only title, because time has already matched.
     */
    class FortuneLabelDiffer : DiffUtil.ItemCallback<TitleTimeBean>() {
        override fun areItemsTheSame(oldItem: TitleTimeBean, newItem: TitleTimeBean): Boolean {
            return oldItem.time == newItem.time
        }

        override fun areContentsTheSame(oldItem: TitleTimeBean, newItem: TitleTimeBean): Boolean {
            return oldItem.title == newItem.title

        }
    }

    override fun convert(holder: MyViewHolder, data: TitleTimeBean) {
        holder.setText(R.id.tvName, data.title)
        holder.setText(R.id.tvTime, data.time)
    }
}
