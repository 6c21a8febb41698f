/*
 * Binds a FacePhotoTipItem into one row: name, age, sx and bz go into four text views, each after
 * a fixed Chinese label, and the age also gets a unit suffix.
 */
package app.fortune.binder

import app.bean.FacePhotoTipItem
import d.t.a.tabs.LayoutIdAdapter
import com.nn.baselib.base.MyViewHolder
import com.nn.velrilia.R

class FaceAgeBinder : LayoutIdAdapter<FacePhotoTipItem>(R.layout.face_age_binder) {
    override fun convert(holder: MyViewHolder, data: FacePhotoTipItem) {
        holder.setText(R.id.tvName, "姓氏: ${data.name}")
        holder.setText(R.id.tvAge, "年龄: ${data.age} 岁")
        holder.setText(R.id.tvSx, "生肖: ${data.sx}")
        holder.setText(R.id.tvBz, "八字: ${data.bz}")
    }
}
