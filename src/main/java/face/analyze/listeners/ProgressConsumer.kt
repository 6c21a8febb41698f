/*
 * Drives the analysis progress display from a stream of Long ticks. At fixed ticks it clears
 * listData, refills it in place from listData2, listData3 or listData4, and redraws rvAnalyze.
 * Halfway through each step it marks one item of the current list as complete. On every tick it
 * widens rlContent to width * tick / durationMs, so tick 50 of 100 on a 1080 width gives 540.
 */
package face.analyze.listeners

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.nn.velrilia.R
import app.camera.CommonUtils
import com.nn.velrilia.ui.activity.face.FaceAnalyzeAct
import io.reactivex.functions.Consumer

/**
 * durationMs is the tick at which the bar is full. The swap points are durationMs / stepCount
 * times 3 and times 7, computed with integer division, so they line up with the tickPerStep step
 * boundaries only when tickPerStep equals durationMs / stepCount.
 */
class ProgressConsumer(private val activity: FaceAnalyzeAct,
                          private val durationMs: Long,
                          private val stepCount: Int,
                          private val tickPerStep: Long) : Consumer<Long> {
    override fun accept(tick: Long?) {
        // Swap the list content at the start and at the 3rd and 7th step
        if (tick == 0L) {
            activity.listData.clear()
            activity.listData.addAll(activity.listData2)
            activity.findViewById<RecyclerView>(R.id.rvAnalyze).adapter?.notifyDataSetChanged()
        } else if (tick == durationMs / stepCount * 3L) {
            activity.listData.clear()
            activity.listData.addAll(activity.listData3)
            activity.findViewById<RecyclerView>(R.id.rvAnalyze).adapter?.notifyDataSetChanged()
        } else if (tick == durationMs / stepCount * 7L) {
            activity.listData.clear()
            activity.listData.addAll(activity.listData4)
            activity.findViewById<RecyclerView>(R.id.rvAnalyze).adapter?.notifyDataSetChanged()
        }
        // Halfway through a step, mark the matching item of the current list as checked
        if (tick!!.toInt() % tickPerStep.toInt() == (tickPerStep / 2).toInt()) {
            val step = tick.toInt() / tickPerStep.toInt()
            if (step < 3) {
                activity.listData.get(step).isCompete = true
                activity.findViewById<RecyclerView>(R.id.rvAnalyze).adapter?.notifyDataSetChanged()
            } else if (step < 7) {
                activity.listData.get(step-3).isCompete = true
                activity.findViewById<RecyclerView>(R.id.rvAnalyze).adapter?.notifyDataSetChanged()
            } else {
                activity.listData.get(step-7).isCompete = true
                activity.findViewById<RecyclerView>(R.id.rvAnalyze).adapter?.notifyDataSetChanged()
            }
        }

        CommonUtils.updateViewVisibility(activity.findViewById<View>(R.id.rlContent), (activity.width * tick / durationMs).toInt(), 0)
    }
}
