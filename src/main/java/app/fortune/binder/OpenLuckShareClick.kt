/*
 * A click action for an OpenLuckBinder row: it saves llContent as an image via ViewSaver, then
 * sets the saved path on the binder's shareHelper and shows it. If shareHelper is null, neither
 * step happens.
 */
package app.fortune.binder

import android.widget.LinearLayout
import app.view.capture.ViewSaver
import com.nn.baselib.base.MyViewHolder

class OpenLuckShareClick(
    private val llContent: LinearLayout,
    private val binder: OpenLuckBinder,
    private val holder: MyViewHolder
) : Function0<Unit> {
    override fun invoke() {
        ViewSaver.saveViewImage(
            binder.context,
            llContent,
            "保存成功",
            "拒绝将无法分享",
            "FortuneOpenLuckBinder"
        ) {
            binder.shareHelper?.sharePicPath = it
            binder.shareHelper?.show()
        }
    }
}
