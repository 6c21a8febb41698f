/*
 * Callback taking a chosen Date: stores it as nowTime on ToolEightAct, then calls refreshTime.
 */
package fortune.analyze.listeners

import com.nn.velrilia.ui.activity.fortune.ToolEightAct
import java.util.Date

class ToolDateSelectLambda(private val activity: ToolEightAct) : Function1<Date, Unit> {
    override fun invoke(date: Date) {
        activity.nowTime = date
        activity.refreshTime()
    }
}
