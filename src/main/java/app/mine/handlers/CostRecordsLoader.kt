package app.mine.handlers

import com.nn.velrilia.ui.activity.mine.CostRecordsAct
import app.bean.CostRecordBean

/**
 * Hands the activity a fixed list of two empty cost records, with 1 as the second argument of
 * loadDataSuc.
 */
class CostRecordsLoader(private val activity: CostRecordsAct) : Runnable {
    override fun run() {
        activity.loadDataSuc(
            arrayListOf(
            CostRecordBean(),
            CostRecordBean()
                ), 1
        )
    }
}
