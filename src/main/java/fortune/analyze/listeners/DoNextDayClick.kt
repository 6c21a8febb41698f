/*
 * Click handler that moves nowTime forward one day through CommonUtils.addDays, then calls
 * refreshTime for the new date.
 */
package fortune.analyze.listeners

import android.view.View
import app.camera.CommonUtils
import com.nn.velrilia.ui.activity.fortune.DoAndDoNotDetailAct

class DoNextDayClick(private val activity: DoAndDoNotDetailAct) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.nowTime = CommonUtils.addDays(activity.nowTime, 1)
        activity.refreshTime()
    }
}
