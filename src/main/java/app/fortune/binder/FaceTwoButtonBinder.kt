/*
 * Binds a data-free row of two buttons that each post a sticky ResultData with code 4098 and then
 * open the main screen; rtCalc sends 1 and rtLuck sends 0.
 */
package app.fortune.binder

import app.bean.EmptyBean
import app.camera.GoActionUtil
import app.model.ResultData
import app.ui.EventHelper
import d.t.a.tabs.LayoutIdAdapter
import com.nn.baselib.base.MyViewHolder
import com.nn.velrilia.R

class FaceTwoButtonBinder : LayoutIdAdapter<EmptyBean>(R.layout.face_two_button_binder) {
    override fun convert(holder: MyViewHolder, data: EmptyBean) {
        holder.setOnClick(R.id.rtCalc) {
            //事件总线
            EventHelper.postStickyEvent(ResultData(4098, 1))
            GoActionUtil.openMain(context)
        }
        holder.setOnClick(R.id.rtLuck) {
            //事件总线
            EventHelper.postStickyEvent(ResultData(4098, 0))
            GoActionUtil.openMain(context)
        }
    }
}
