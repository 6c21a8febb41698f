package app.dialog

import android.content.Context
import android.widget.ImageView
import app.AppRes

/**
 * title is read on the first show only; later changes to it are not shown.
 */
class LoadingDialog(mContext: Context, var title: String = "加载中") : BaseDialog(mContext, AppRes.LayoutIds.dialog_loading, AppRes.DialogTheme.MyDialog2) {
    override fun initViews() {
        setText(AppRes.ViewIds.tvTip, title)
        val imgLoad = getView<ImageView>(AppRes.ViewIds.imgLoad)
    }

    fun showDialog() {
        show()
    }
}
