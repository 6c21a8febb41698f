package face.analyze.listeners

import android.view.View
import app.camera.GoActionUtil
import com.nn.velrilia.ui.activity.face.FaceAnalyzeResultAct

/**
 * Opens the detailed report of the face result at the activity's current path.
 */
class ReportDetailClick(private val activity: FaceAnalyzeResultAct) : View.OnClickListener {
    override fun onClick(v: View?) {
        // path is read at click time, so the activity's latest value is used; v is ignored.
        GoActionUtil.openFaceAnalyzeList(activity.mContext, activity.path)
    }
}
