package app.ui.adapter

import app.camera.GoActionUtil
import com.nn.baselib.base.MyViewHolder

/**
 * Reports value to the adapter's clickListener first, then opens shareUrl with the adapter's
 * context.
 */
class ShareAction(private val shareUrl: String,private val adapter: DreamAnalyzePopAdapter,private val holder: MyViewHolder,private  val value: String) : Function0<Unit> {
    override fun invoke() {
        adapter.click(value)
        GoActionUtil.openDreamDetail(adapter.mContext, shareUrl)

    }
}
