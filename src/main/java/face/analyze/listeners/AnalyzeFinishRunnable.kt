/*
 * RxJava completion Action for the analysis screen: stretches rlContent to the activity's full
 * width, sets the tvState label, opens the result screen for the same path, then finishes this
 * activity.
 */
package face.analyze.listeners

import android.view.View
import android.widget.TextView
import com.nn.velrilia.R
import app.camera.CommonUtils
import app.camera.GoActionUtil
import com.nn.velrilia.ui.activity.face.FaceAnalyzeAct
import io.reactivex.functions.Action

class AnalyzeFinishRunnable(private val activity: FaceAnalyzeAct) : Action {
    override fun run() {
        CommonUtils.updateViewVisibility(activity.findViewById<View>(R.id.rlContent), activity.width, 0)

        activity.findViewById<TextView>(R.id.tvState).text = "测算完成"
        GoActionUtil.openFaceAnalyzeResult(activity.mContext, activity.path)
        activity.finish()
    }
}
