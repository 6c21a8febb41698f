package face.analyze.listeners

import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.nn.velrilia.R
import app.bean.FaceAnalyzeBean
import app.camera.CommonUtils
import com.nn.velrilia.ui.activity.face.FaceAnalyzeAct
import io.reactivex.functions.Consumer

/**
 * Drives the analysis animation from a ticking Long: swaps list content at fixed ticks, checks
 * items mid-step, and grows the content width in proportion to elapsed ticks.
 */
class ProgressConsumer(private val activity: FaceAnalyzeAct,
                          private val durationMs: Long,
                          private val stepCount: Int,
                          private val tickPerStep: Long) : Consumer<Long> {
    override fun accept(aLong: Long?) {
        // Swap the list content at the start and at the 3rd and 7th step
        if (aLong == 0L) {
            // The list is cleared and refilled in place, so the adapter keeps the same backing
            // list and only needs a data-set change.
            activity.listData.clear()
            activity.listData.addAll(activity.listData2)
            (activity.findViewById<View>(R.id.rvAnalyze) as RecyclerView).adapter?.notifyDataSetChanged()
        } else if (aLong == durationMs / stepCount * 3L) {
            activity.listData.clear()
            activity.listData.addAll(activity.listData3)
            (activity.findViewById<View>(R.id.rvAnalyze) as RecyclerView).adapter?.notifyDataSetChanged()
        } else if (aLong == durationMs / stepCount * 7L) {
            activity.listData.clear()
            activity.listData.addAll(activity.listData4)
            (activity.findViewById<View>(R.id.rvAnalyze) as RecyclerView).adapter?.notifyDataSetChanged()
        }
        // Halfway through a step, mark the matching item of the current list as checked
        if (aLong!!.toInt() % tickPerStep.toInt() == (tickPerStep / 2).toInt()) {
            // Step index is the tick divided by tickPerStep; e.g. tickPerStep 10 and tick 45 give
            // step 4.
            val step = aLong!!.toInt() / tickPerStep.toInt()
            // Steps 0-2 index the first list, 3-6 the second, and 7 on the third, each offset back
            // to start at zero.
            if (step < 3) {
                (activity.listData.get(step) as FaceAnalyzeBean).isCompete = true
                (activity.findViewById<View>(R.id.rvAnalyze) as RecyclerView).adapter?.notifyDataSetChanged()
            } else if (step < 7) {
                (activity.listData.get(step-3) as FaceAnalyzeBean).isCompete = true
                (activity.findViewById<View>(R.id.rvAnalyze) as RecyclerView).adapter?.notifyDataSetChanged()
            } else {
                (activity.listData.get(step-7) as FaceAnalyzeBean).isCompete = true
                (activity.findViewById<View>(R.id.rvAnalyze) as RecyclerView).adapter?.notifyDataSetChanged()
            }
        }

        // Width grows linearly with elapsed ticks; e.g. width 1000, tick 250 of 1000 gives 250.
        CommonUtils.updateViewVisibility(activity.findViewById<View>(R.id.rlContent) as RelativeLayout, (activity.width * aLong!! / durationMs).toInt(), 0)
    }
}
