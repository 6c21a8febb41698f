/*
 * Click handler that opens the result screen via GoActionUtil.openToolEightResult, passing only
 * the activity's context.
 */
package fortune.analyze.listeners

import android.view.View
import app.camera.GoActionUtil
import com.nn.velrilia.ui.activity.fortune.ToolEightAct

class ToolLinkClick(private val activity: ToolEightAct) : View.OnClickListener {
    override fun onClick(v: View?) {
        GoActionUtil.openToolEightResult(activity.mContext)
    }
}
