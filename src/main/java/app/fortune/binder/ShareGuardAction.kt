package app.fortune.binder

import android.widget.ImageView
import android.widget.RelativeLayout
import app.view.capture.ViewSaver
import com.nn.baselib.base.MyViewHolder

class ShareGuardAction(
    val binder: SynthesizeBinder,
    val holder: MyViewHolder,
    val layout: RelativeLayout,
    val view: ImageView
) : () -> Unit {
    /**
     * Captures the whole rlContent layout. On success, SharePictureAction passes the saved path to
     * the binder's share dialog.
     */
    override fun invoke() {
        ViewSaver.saveViewImage(
            binder.context,
            layout,
            "保存成功",
            "拒绝将无法分享",
            "FortuneSynthesizeBinder",
            SharePictureAction(this)
        )
    }
}
