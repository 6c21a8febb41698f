package app.view.capture

import android.app.Activity
import android.content.Context
import android.view.View
import com.nn.baselib.base.BaseActivity
import d.f.a.b.jb

class SaveViewAction(
    val activity: Activity,
    val context: Context,
    val view: View,
    val fileName: String,
    val callback: ((String) -> Unit)?,
    val failText: String
) : PermissionRequester.PermissionGrantCallback {
    override fun onGranted() {
        // 保存图片
        val base = activity as BaseActivity
        // Every exit path must hide this loading indicator; the catch block below handles failures
        // thrown while building the chain.
        base.showLoading()
        try {
            val observable = e.a.l_2.Jc(view)
            // Capture and PNG writing run on the scheduler chosen here; the result is then
            // observed on a second scheduler, where the consumer hides the loading indicator.
            observable.b(e.a.n.b_2.Foa())
                .z(CaptureMapper(this))
                .a(e.a.a.b.b_2.Qma())
                .l(CaptureConsumer(this))
        } catch (e: Exception) {
            e.printStackTrace()
            (activity as BaseActivity).hideLoading2()
            // Only errors thrown while setting up the chain reach this block.
            jb.p("出错啦")
        }

    }
}
