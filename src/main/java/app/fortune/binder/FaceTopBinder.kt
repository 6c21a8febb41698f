/*
 * Binds the header row: ImageLoader puts the image at data.path into imgFace, and the five
 * description strings fill rt1 to rt5 in order. The image is loaded again on every bind, including
 * when a recycled row is rebound.
 */
package app.fortune.binder

import android.widget.ImageView
import app.bean.PathDescBean
import app.camera.ImageLoader
import d.t.a.tabs.LayoutIdAdapter
import com.nn.baselib.base.MyViewHolder
import com.nn.velrilia.R

class FaceTopBinder : LayoutIdAdapter<PathDescBean>(R.layout.face_top_binder) {
    override fun convert(holder: MyViewHolder, data: PathDescBean) {
        val iv = holder.getView<ImageView>(R.id.imgFace)
        ImageLoader.load(
            context,
            iv,
            data.path
        )
        holder.setText(R.id.rt1, data.firstDesc)
        holder.setText(R.id.rt2, data.secondDesc)
        holder.setText(R.id.rt3, data.thirdDesc)
        holder.setText(R.id.rt4, data.fourthDesc)
        holder.setText(R.id.rt5, data.fifthDesc)

    }
}
