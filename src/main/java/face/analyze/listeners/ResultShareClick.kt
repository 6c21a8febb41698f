package face.analyze.listeners

import android.view.View
import app.camera.GoActionUtil
import com.nn.velrilia.ui.activity.face.FaceAnalyzeResultAct

/**
 * Shares the face result identified by the activity's current path.
 */
class ResultShareClick(private val activity: FaceAnalyzeResultAct) : View.OnClickListener {
    override fun onClick(v: View?) {
        GoActionUtil.openFaceAnalyzeList(activity.mContext, activity.path)
    }
}
