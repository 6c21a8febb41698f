/*
 * Click handler that opens the face analysis list screen for the path held by the list activity.
 */
package face.analyze.listeners

import android.view.View
import app.camera.GoActionUtil
import com.nn.velrilia.ui.activity.face.FaceAnalyzeListAct

class FaceListClick(private val activity: FaceAnalyzeListAct) : View.OnClickListener {
    override fun onClick(v: View?) {
        GoActionUtil.openFaceAnalyzeList(activity.mContext, activity.path)
    }
}
