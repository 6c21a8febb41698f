/*
 * Click handler that shows the money screen's pvCustomLunar picker and does nothing while it is
 * null.
 */
package fortune.analyze.listeners

import android.view.View
import com.nn.velrilia.ui.activity.fortune.MoneyAnalyzeAct

class MoneyShowDialogClick(private val activity: MoneyAnalyzeAct) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.pvCustomLunar?.show()
    }
}
