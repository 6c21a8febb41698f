/*
 * Binds a row of three tool entries that uses no data of its own; rl1, rl2 and rl3 each open a
 * different screen through GoActionUtil when tapped.
 */
package app.fortune.binder

import app.bean.PlainBean
import app.camera.GoActionUtil
import d.t.a.tabs.LayoutIdAdapter
import com.nn.baselib.base.MyViewHolder
import com.nn.velrilia.R

class FortuneToolBinder : LayoutIdAdapter<PlainBean>(R.layout.fortune_tool_binder) {
    override fun convert(holder: MyViewHolder, data: PlainBean) {
        holder.setOnClick(R.id.rl1) {
            GoActionUtil.openToolEight(context)
        }
        holder.setOnClick(R.id.rl2) {
            GoActionUtil.openDreamAnalyze(context)

        }
        holder.setOnClick(R.id.rl3) {
            GoActionUtil.openMoneyAnalyze(context)
        }
    }
}
