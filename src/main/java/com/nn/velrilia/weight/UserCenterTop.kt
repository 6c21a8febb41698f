/*
 * A header view for a user page that inflates its layout into itself and keeps the VIP badge, face
 * image and VIP-time text. `refreshUi` is the only public entry point: it switches the header to
 * the VIP look and loads the face image. The view has only the two-argument constructor, so it is
 * meant to be built from XML.
 */
package com.nn.velrilia.weight

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.camera.ImageLoader
import com.nn.velrilia.R

class UserCenterTop(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    lateinit var mContext:Context
    lateinit var imgVip: ImageView
    lateinit var imgFace: ImageView
    lateinit var tvVipTime: TextView
    init {
        val view = LayoutInflater.from(context).inflate(R.layout.mine_c_user,this,true)
        this.mContext = context
        imgVip = view.findViewById(R.id.imgVip)
        imgFace = view.findViewById(R.id.imgFace)
        tvVipTime = view.findViewById(R.id.tvVipTime)
    }

    /**
     * For VIP, the badge is shown and the time text is filled from a two-argument format string in
     * `mainColor2`. Otherwise, the badge is hidden and the no-VIP string is shown in `mainColor3`.
     */
    private fun updateVipState(isVip: Boolean) {
        if (isVip) {
            imgVip.visibility = View.VISIBLE
            tvVipTime.setTextColor(ContextCompat.getColor(mContext, R.color.mainColor2))
            val format = String.format(mContext.getString(R.string.mine_login_vip_time), "11", "222")
            tvVipTime.text = format
        } else {
            imgVip.visibility = View.GONE
            tvVipTime.setTextColor(ContextCompat.getColor(mContext, R.color.mainColor3))
            tvVipTime.text = mContext.getString(R.string.mine_login_no_vip)
        }
    }

    fun refreshUi() {
        updateVipState(true)
        ImageLoader.loadPlain(mContext, imgFace, "")
    }

}
