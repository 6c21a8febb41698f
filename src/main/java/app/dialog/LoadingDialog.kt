/*
 * Loading dialog whose tip text is title; title is read only on the first show, so later changes
 * to it don't appear.
 */
package app.dialog

import android.content.Context
import com.nn.velrilia.R

class LoadingDialog(mContext: Context, var title: String = "加载中") : BaseDialog(mContext, R.layout.dialog_loading, R.style.MyDialog2) {
    override fun initViews() {
        setText(R.id.tvTip, title)
    }

    fun showDialog() {
        show()
    }
}
