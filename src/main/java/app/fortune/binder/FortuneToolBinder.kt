package app.fortune.binder

import app.bean.PlainBean
import app.camera.GoActionUtil
import com.nn.baselib.adapter.MyItemBinder
import com.nn.baselib.base.MyViewHolder
import com.nn.velrilia.R

/**
 * Binds a static row of three tool entries; the bound item carries no data, so every row opens the
 * same three tools.
 */
class FortuneToolBinder : MyItemBinder<PlainBean>(R.layout.fortune_tool_binder) {
    override fun convert(holder: MyViewHolder, data: PlainBean) {
        holder.setOnClick(R.id.rl1) {
            GoActionUtil.goFirstTool(context)
        }
        holder.setOnClick(R.id.rl2) {
            GoActionUtil.goSecondTool(context)

        }
        holder.setOnClick(R.id.rl3) {
            GoActionUtil.goThirdTool(context)
        }
    }
}
