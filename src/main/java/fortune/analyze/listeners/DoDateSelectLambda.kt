/*
 * Callback taking a chosen Date: stores it as nowTime on the detail activity, then calls
 * refreshTime.
 */
package fortune.analyze.listeners

import com.nn.velrilia.ui.activity.fortune.DoAndDoNotDetailAct
import java.util.Date

class DoDateSelectLambda(private val activity: DoAndDoNotDetailAct) : Function1<Date, Unit> {
    override fun invoke(date: Date) {
        activity.nowTime = date
        activity.refreshTime()
    }
}
