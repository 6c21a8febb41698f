/*
 * Lists FaceAnalyzePhotoBean checks, with each row showing the name, the state text and a check
 * box. isPass chooses both the box image and the colour of the state text, so the two always
 * agree.
 */
package app.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.widget.TextView
import app.bean.FaceAnalyzePhotoBean
import app.ui.BaseListAdapter
import com.nn.baselib.base.MyViewHolder
import com.nn.velrilia.R

@Suppress("PLUGIN_WARNING")
class FacePhotoAdapter(val mContext: Context, val list: ArrayList<FaceAnalyzePhotoBean>) :
    BaseListAdapter<FaceAnalyzePhotoBean>(R.layout.face_analyze_photo_item, list) {
    @SuppressLint("SetTextI18n")
    override fun convert(holder: MyViewHolder, item: FaceAnalyzePhotoBean) {
        // Held as a TextView because its colour is set directly below, while its text goes through
        // the holder.
        val tvState = holder.getView(R.id.tvState) as TextView
        holder.updateDivider(R.id.tvDivide, list.size)
        holder.setText(R.id.tvTitle, item.name)
        holder.setText(R.id.tvState, item.state)
        // Passing rows get check_box_1_1 with titleColor, and failing rows get check_box_1_2 with
        // mainColor4.
        if (item.isPass) {
            holder.setImageResource(R.id.imgCompete, R.mipmap.check_box_1_1)
            tvState.setTextColor(holder.getColor(mContext, R.color.titleColor))
        } else {
            holder.setImageResource(R.id.imgCompete, R.mipmap.check_box_1_2)
            tvState.setTextColor(holder.getColor(mContext, R.color.mainColor4))
        }
    }
}
