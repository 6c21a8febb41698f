/*
 * Click handler that moves nowTime back one day, using addDays with -1, then calls refreshTime
 * after the assignment.
 */
package fortune.analyze.listeners

import android.view.View
import app.camera.CommonUtils
import com.nn.velrilia.ui.activity.fortune.DoAndDoNotDetailAct

class DoPrevDayClick(private val activity: DoAndDoNotDetailAct) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.nowTime = CommonUtils.addDays(activity.nowTime, -1)
        activity.refreshTime()
    }
}
