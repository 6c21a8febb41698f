/*
 * A confirmation dialog that shows a title and sends its confirm and cancel taps to callbacks
 * supplied by the caller, hiding itself before either one runs.
 */
package app.ui.dialog

import android.content.Context
import app.dialog.BaseDialog
import com.nn.velrilia.R

class ConfirmDialog(mContext: Context,  var title: String) : BaseDialog(mContext, R.layout.dialog_alert) {

    override fun initViews() {
        setText(R.id.tvTitle, title)
    }

    /**
     * The listeners are attached after show() on each call. A null cancelCallback just hides the
     * dialog.
     */
    fun showWithCallbacks(sure: () -> Unit, cancelCallback: (() -> Unit)?) {
        show()
        setClickListener(R.id.tvSure) {
            hide()
            sure()
        }
        setClickListener(R.id.tvCancel) {
            hide()
            cancelCallback?.invoke()
        }
    }

    fun setTitleText(title: String = "") {
        setText(R.id.tvTitle, title)
    }

}
