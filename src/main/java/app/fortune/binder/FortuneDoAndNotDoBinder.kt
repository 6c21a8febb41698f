/*
 * Binds the do-and-avoid card for a ShowTypeBean: the title depends on whether showType matches
 * TODAY or TOMORROW, and checked swaps the blur and lock for a share icon. The three click targets
 * open details, post an unlock event, or save the card. Sharing captures llContent2 as an image
 * through ViewSaver and hands the path to a ShareDialog created once per adapter.
 */
package app.fortune.binder

import android.widget.LinearLayout
import app.bean.ShowTypeBean
import app.camera.GoActionUtil
import app.common.TimeRange
import app.model.ResultData
import app.ui.EventHelper
import app.ui.dialog.ShareDialog
import app.view.capture.ViewSaver
import d.t.a.tabs.LayoutIdAdapter
import com.nn.baselib.base.MyViewHolder
import com.nn.velrilia.R

class FortuneDoAndNotDoBinder :
    LayoutIdAdapter<ShowTypeBean>(R.layout.fortune_do_and_not_do_binder) {
    var dialog: ShareDialog? = null
    override fun convert(holder: MyViewHolder, data: ShowTypeBean) {
        val llContent2 = holder.getView<LinearLayout>(R.id.llContent2)
        if (dialog == null) {
            dialog = ShareDialog(context)
        }
        // Both side images are hidden on every bind, whatever the data.
        holder.setGone(R.id.imgLeft,true)
        holder.setGone(R.id.imgRight,true)
        // Any other showType leaves the title as last bound or as the layout default, which
        // matters when rows are recycled.
        if(data.showType == TimeRange.TODAY.value){
            holder.setText(R.id.tvTitle,"今日宜忌")
        }else if(data.showType == TimeRange.TOMORROW.value){
            holder.setText(R.id.tvTitle,"明日宜忌")
        }
        if (data.checked) {
            holder.setGone(R.id.rlBlur, true)
            holder.setGone(R.id.llLock, true)
            holder.setGone(R.id.imgShare,false)
        } else {
            holder.setGone(R.id.rlBlur, false)
            holder.setGone(R.id.llLock, false)
            holder.setGone(R.id.imgShare,true)
        }
        holder.setOnClick(R.id.llMore) {
            GoActionUtil.openDoAndDoNotDetail(context)

        }
        holder.setOnClick(R.id.llLock) {
            EventHelper.postStickyEvent(ResultData(4098, 1))
        }
        holder.setOnClick(R.id.imgShare) {
            //保存
            ViewSaver.saveViewImage(context, llContent2, "保存成功", "拒绝将无法分享", "FortuneDoAndNotDoBinder") {
                // The callback receives the saved picture path, which is set on the dialog before
                // it is shown.
                dialog?.sharePicPath = it
                dialog?.show()
            }
        }
    }
}
