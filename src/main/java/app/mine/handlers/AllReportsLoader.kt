package app.mine.handlers

import com.nn.velrilia.ui.activity.mine.AllReportsAct
import app.bean.ReportsBean

/**
 * Feeds the activity two empty report beans as a fixed page, passing 1 as the second argument of
 * loadDataSuc.
 */
class AllReportsLoader(private val activity: AllReportsAct) : Runnable {
    override fun run() {
        activity.loadDataSuc(
            arrayListOf(
            ReportsBean(),
            ReportsBean()
                ), 1
        )
    }
}
