package app.ui.dialog

import android.content.Context
import app.core.base.view.dialog.BaseDialog
import com.nn.velrilia.R

/**
 * Builds its dialog in init, so the title passed in is in place when bindViews runs.
 */
class ConfirmDialog(mContext: Context,  var title: String) : BaseDialog(mContext, R.layout.dialog_alert) {
    init {
        createDialog()
    }

    override fun bindViews() {
        setText(R.id.tvTitle, title)
    }

    /**
     * Click handlers are set after show(); each one hides the dialog before its callback runs.
     */
    fun showWithCallbacks(sure: () -> Unit, cancelCallback: (() -> Unit)?) {
        show()
        setOnClick(R.id.tvSure) {
            hide()
            sure()
        }
        setOnClick(R.id.tvCancel) {
            hide()
            cancelCallback?.invoke()
        }
    }

    fun setTitleText(title: String = "") {
        setText(R.id.tvTitle, title)
    }

}
