/*
 * Sets nowSelect to 1, where its sibling handler sets 0, then shows the pvCustomLunar picker if
 * present.
 */
package fortune.analyze.listeners

import android.view.View
import com.nn.velrilia.ui.activity.fortune.ToolEightAct

class ToolDialogSecondClick(private val activity: ToolEightAct) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.nowSelect = 1
        activity.pvCustomLunar?.show()
    }
}
