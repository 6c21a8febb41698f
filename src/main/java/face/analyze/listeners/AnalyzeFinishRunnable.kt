package face.analyze.listeners

import android.widget.RelativeLayout
import android.widget.TextView
import app.image.AppRes
import app.camera.CommonUtils
import app.camera.GoActionUtil
import com.nn.velrilia.ui.activity.face.FaceAnalyzeAct
import io.reactivex.functions.Action

/**
 * Runs when the progress stream completes: shows the full width, marks the state done, then opens
 * the result and closes this screen.
 */
class AnalyzeFinishRunnable(private val activity: FaceAnalyzeAct) : Action {
    override fun run() {
        // Sets the full width, since the last tick's proportional width may fall short of it.
        CommonUtils.updateViewVisibility(activity.findCachedViewById(AppRes.AppIds.rlContent) as RelativeLayout, activity.width, 0)

        (activity.findCachedViewById(AppRes.AppIds.tvState) as TextView).text = "测算完成"
        // The result screen is opened before finish() so navigation continues from this activity's
        // context.
        GoActionUtil.openFaceResult(activity.mContext, activity.path)
        activity.finish()
    }
}
