/*
 * Shows the open-luck guide items in a list whose row callback hides the dialog. The adapter wraps
 * luckList, so updateLuckItems refills that list in place, shows the dialog and then refreshes the
 * adapter.
 */
package app.ui.dialog

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import app.bean.FortuneOpenLuckListItem
import app.camera.CommonUtils
import app.ui.adapter.OpenLuckDialogAdapter
import app.dialog.BaseDialog
import com.nn.velrilia.R

/**
 * 开运攻略弹窗
 */
class OpenLuckDialog(var mContext: Context) : BaseDialog(mContext, R.layout.dialog_open_luck) {

    /**
     * Nullable, so a refresh before initViews has set it is skipped by the safe calls.
     */
    var rvLuck: RecyclerView? = null
    var luckList = ArrayList<FortuneOpenLuckListItem>()



    override fun initViews() {
        rvLuck = getView(R.id.rvLuck)

        rvLuck?.apply {
            layoutManager = CommonUtils.createLayoutManager(mContext)
            // Nested scrolling is turned off, so the list takes no part in a parent's nested
            // scroll.
            isNestedScrollingEnabled = false
            adapter = OpenLuckDialogAdapter(mContext, luckList){
                hide()
            }
        }
    }

    fun updateLuckItems(list: ArrayList<FortuneOpenLuckListItem>) {
        luckList.clear()
        luckList.addAll(list)
        show()
        rvLuck?.adapter?.notifyDataSetChanged()
    }
}
