/*
 * Click handler that shows the activity's pvCustomLunar picker; it does nothing while that picker
 * is null.
 */
package fortune.analyze.listeners

import android.view.View
import com.nn.velrilia.ui.activity.fortune.DoAndDoNotDetailAct

class DoShowDialogClick(private val activity: DoAndDoNotDetailAct) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.pvCustomLunar?.show()
    }
}
