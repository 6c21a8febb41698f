package app.ui.adapter

import app.camera.GoActionUtil
import com.nn.baselib.base.MyViewHolder

/**
 * Reports value to the adapter's click callback first, then opens the detail page of dreamId with
 * the adapter's context.
 */
class DreamDetailAction(private val dreamId: String,private val adapter: DreamAnalyzePopAdapter,private val holder: MyViewHolder,private  val value: String) : Function0<Unit> {
    /**
     * Invoked as a no-argument callback; dreamId and value are fixed at construction.
     */
    override fun invoke() {
        adapter.click(value)
        GoActionUtil.openDreamDetail(adapter.mContext, dreamId)

    }
}
