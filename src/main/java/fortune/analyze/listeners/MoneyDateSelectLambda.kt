package fortune.analyze.listeners

import com.nn.velrilia.ui.activity.fortune.MoneyAnalyzeAct
import java.util.Date

/**
 * Date picker callback storing the date and calling refreshTime to redraw.
 */
class MoneyDateSelectLambda(private val activity: MoneyAnalyzeAct) : Function1<Date, Unit> {
    override fun invoke(date: Date) {
        activity.nowTime = date
        activity.refreshTime()
    }
}
