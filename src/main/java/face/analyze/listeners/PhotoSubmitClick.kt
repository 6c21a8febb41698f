/*
 * On click, calls changeState first, then opens face analysis for the activity's path only if
 * isPass is true afterwards.
 */
package face.analyze.listeners

import android.view.View
import app.camera.GoActionUtil
import com.nn.velrilia.ui.activity.face.FaceAnalyzePhotoAct

class PhotoSubmitClick(private val activity: FaceAnalyzePhotoAct) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.changeState()
        if (activity.isPass) {
            GoActionUtil.openFaceAnalyze(activity.mContext, activity.path)
        }
    }
}
