/*
 * Click handler that closes the photo screen by calling finish on its activity.
 */
package face.analyze.listeners

import android.view.View
import com.nn.velrilia.ui.activity.face.FaceAnalyzePhotoAct

class PhotoBackClick(private val activity: FaceAnalyzePhotoAct) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finish()
    }
}
