/*
 * Shows a list of FaceAnalyzeBean steps, one title per row. A finished step (isCompete) shows a
 * check box image. An unfinished step shows a loading icon that spins once.
 */
package app.ui.adapter

import android.animation.ObjectAnimator
import android.content.Context
import android.widget.ImageView
import app.bean.FaceAnalyzeBean
import app.ui.BaseListAdapter
import com.nn.baselib.base.MyViewHolder
import com.nn.velrilia.R

@Suppress("DEPRECATED_IDENTITY_EQUALS")
class FaceAnalyzeAdapter(val mContext: Context, val list: ArrayList<FaceAnalyzeBean>) :
    BaseListAdapter<FaceAnalyzeBean>(R.layout.face_analyze_item, list) {
    override fun convert(holder: MyViewHolder, item: FaceAnalyzeBean) {
        // The raw ImageView is needed because ObjectAnimator animates the view object itself, not
        // a view id.
        val imgCompeteIv = holder.getView(R.id.imgCompete) as ImageView
        holder.setText(R.id.tvTitle, item.title)
        if (item.isCompete) {
            holder.setImageResource(R.id.imgCompete, R.mipmap.check_box_1_1)
        } else {
            holder.setImageResource(R.id.imgCompete, R.mipmap.face_icon_loading)

            // Rotates from 0 to 360 degrees over 1000 ms, one full turn. A new animator starts
            // every time an unfinished row is bound.
            ObjectAnimator.ofFloat(imgCompeteIv, "rotation", 0f, 360f).apply {
                duration = 1000
            }.start()
        }
        holder.updateDivider(R.id.tvDivide, list.size)
    }
}
