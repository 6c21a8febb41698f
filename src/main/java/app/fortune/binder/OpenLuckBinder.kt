/*
 * Binds one open-luck card for a ShowTypeFlagBean: a list of three fixed luck items, a title
 * chosen by showType, and a locked or unlocked look chosen by isChecked. The lock click posts a
 * sticky ResultData(4098, 1) event through EventHelper. The share click captures the llContent
 * layout with ViewSaver, and when a saved path comes back it shows a ShareDialog with that
 * picture. The ShareDialog is created on the first bind and reused for every item this binder
 * binds.
 */
package app.fortune.binder

import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import d.t.a.tabs.LayoutIdAdapter
import app.bean.FortuneOpenLuckItem
import app.bean.ShowTypeFlagBean
import app.camera.CommonUtils
import app.common.TimeRange
import app.model.ResultData
import app.ui.EventHelper
import app.ui.adapter.FortuneOpenLuckAdapter
import app.ui.dialog.ShareDialog
import app.view.capture.ViewSaver
import com.nn.baselib.base.MyViewHolder
import com.nn.velrilia.R

/**
 * 开运指引  today:TimeRange  tomorrow:TimeRange
 */
class OpenLuckBinder: LayoutIdAdapter<ShowTypeFlagBean>(R.layout.fortune_open_luck_binder){
    var shareHelper:ShareDialog?=null
    override fun convert(holder: MyViewHolder, data: ShowTypeFlagBean) {
        if (shareHelper==null){
            shareHelper = ShareDialog(context)
        }
        val rv = holder.getView<RecyclerView>(R.id.rvLuck)
        val llContent = holder.getView<LinearLayout>(R.id.llContent)
        rv.layoutManager = CommonUtils.createLayoutManager(context)
        rv.isNestedScrollingEnabled = false
        // A new FortuneOpenLuckAdapter with the same three items is attached on every bind.
        rv.adapter = FortuneOpenLuckAdapter(context,arrayListOf(
            FortuneOpenLuckItem("☆颜色: ","0","颜色逆水忌：明日受巨门化忌干扰，无比不要穿戴绿色、黑白色系服饰！其他颜色均可"),
            FortuneOpenLuckItem("☆数字: ","1","明日命宫地支属性和今日的五行属性；建议你可以利用数字为 【0】运用到生活中"),
            FortuneOpenLuckItem("☆失误: ","2","颜色逆水忌：明日受巨门化忌干扰，无比不要穿戴绿色、黑白色系服饰！其他颜色均可")
        ))
        // A showType matching neither TODAY nor TOMORROW leaves tvTitle untouched.
        if (data.showType==TimeRange.TODAY.value){
            holder.setText(R.id.tvTitle,"今日开运")
        }else if (data.showType==TimeRange.TOMORROW.value){
            holder.setText(R.id.tvTitle,"明日开运")
        }
        // A checked card hides the blur and lock and shows share; an unchecked card does the
        // reverse, so share is offered only on unlocked cards.
        if (data.isChecked){
            holder.setGone(R.id.rlBlur,true)
            holder.setGone(R.id.llLock,true)
            holder.setGone(R.id.imgShare,false)
        }else{
            holder.setGone(R.id.rlBlur,false)
            holder.setGone(R.id.llLock,false)
            holder.setGone(R.id.imgShare,true)
        }
         //解锁事件
        holder.setOnViewClick(R.id.llLock){
            EventHelper.postStickyEvent(ResultData(4098, 1))
        }
        //分享
        holder.setOnViewClick(R.id.imgShare){
             ViewSaver.saveViewImage(context,llContent,"保存成功","拒绝将无法分享","OpenLuckBinder"){
                shareHelper?.sharePicPath = it;shareHelper?.show()
            }
        }
    }
     
}
