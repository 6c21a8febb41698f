package app.velrilia.ui.book

import android.view.View
import com.blankj.utilcode.util.ToastUtils

object ToastClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        // Always passes the text "0" to ToastUtils.
        ToastUtils.showShort("0")
    }
}
