/*
 * Shows dream entries in a list; picking a row or tapping cancel hides the dialog. The adapter is
 * built around dreamList itself, so updates refill that same list in place and then notify the
 * adapter.
 */
package app.ui.dialog

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter.DreamAnalyzePopAdapter
import app.camera.CommonUtils
import app.dialog.BaseDialog
import com.nn.velrilia.R

/**
 * 梦境条目选择弹窗
 */
class DreamSelectDialog(var mContext: Context) : BaseDialog(mContext, R.layout.dialog_dream_select) {

    lateinit var rvDreamItem: RecyclerView
    /**
     * The adapter holds this list by reference. Assigning a new list here would leave the adapter
     * showing the old one.
     */
    var dreamList = ArrayList<String>()


    override fun initViews() {
        rvDreamItem = getView(R.id.rvDreamItem)
        rvDreamItem.layoutManager = CommonUtils.createLayoutManager(mContext)

        val adapter = DreamAnalyzePopAdapter(mContext, dreamList) {
            hide()
        }
        rvDreamItem.adapter = adapter

        setClickListener(R.id.rlCancel) {
            hide()
        }
    }

    /**
     * Copies the items into dreamList instead of assigning them. Passing dreamList itself would
     * empty it: clear() runs first and leaves nothing to add.
     */
    fun updateDreamItems(list: ArrayList<String>) {
        show()
        dreamList.clear()
        dreamList.addAll(list)
        rvDreamItem.adapter?.notifyDataSetChanged()
    }

}
