/*
 * Lists unlockable items and keeps a running pay total for the selected ones. The adapter shares
 * the items list by reference and calls calculatePayTotal on changes. calculatePayTotal sums the
 * selected prices into needPay and writes the total onto tvGoPay. rvContent and tvGoPay stay null
 * until initViews runs, and the safe calls then skip those updates.
 */
package app.ui.dialog

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import app.bean.UnLockBean
import app.camera.CommonUtils
import app.camera.GoActionUtil
import app.ui.adapter.UnlockDialogAdapter
import app.dialog.BaseDialog
import com.flyco.roundview.RoundTextView
import com.nn.velrilia.R
import com.blankj.utilcode.util.ToastUtils

class UnlockDialog(var mContext: Context, val title: String = "") :
    BaseDialog(mContext, R.layout.dialog_un_lock_content) {


    var items = ArrayList<UnLockBean>()
    var rvContent: RecyclerView? = null
    var tvGoPay: RoundTextView? = null

    override fun initViews() {
        rvContent = getView(R.id.rvContent)
        tvGoPay = getView(R.id.tvGoPay)
        rvContent?.layoutManager = CommonUtils.createLayoutManager(mContext)
        // The adapter holds this same items instance, so refreshItems can change its contents
        // without building a new adapter.
        rvContent?.adapter = UnlockDialogAdapter(mContext, items) { calculatePayTotal() }
        setText(R.id.tvTitle, title)
        setClickListener(R.id.rlUnLock) {
            hide()
            GoActionUtil.openVipCenter(mContext)
        }
        setClickListener(R.id.tvGoPay) {
            // needPay is 0 when nothing is selected or every selected price is 0, and the user is
            // then asked to pick content.
            if (needPay == 0) {
                ToastUtils.showShort(mContext.getString(R.string.select_un_lock_content))
            } else {
                ToastUtils.showShort("调用支付宝支付")
            }
        }
        val whiteInfo = String.format(
            mContext.getString(R.string.unlock_num_2),
            999
        )
        setText(R.id.tvSelect, whiteInfo)
    }

    fun setTitle(title: String = "") {
        setText(R.id.tvTitle, title)
    }


    fun refreshItems(list: ArrayList<UnLockBean>) {
        // Clearing and refilling, rather than assigning a new list, keeps the reference the
        // adapter holds valid.
        this.items.clear()
        this.items.addAll(list)
        show()
        rvContent?.adapter?.notifyDataSetChanged()
        calculatePayTotal()
    }


    /**
     * Holds the result of the last calculatePayTotal call and is read by the tvGoPay click
     * handler.
     */
    var needPay = 0
    private fun calculatePayTotal() {
        // The sum restarts from zero on every call, so repeated selection callbacks do not add up.
        needPay = 0
        items.forEach { bean ->
            if (bean.isSelected) {
                // Each price is converted with toInt before adding, so a selected item priced 10
                // beside an unselected one priced 20 gives a total of 10.
                needPay += bean.price.toInt()
            }
        }
        tvGoPay?.let {
            // getString fills the go_pay template with needPay before the text is set.
            tvGoPay?.text = String.format(mContext.getString(R.string.go_pay, needPay.toString()))
        }
    }
}
