/*
 * Selects the first sex option by storing imgCheck1's id as sexSelectId, then calls changeSelect.
 */
package fortune.analyze.listeners

import android.view.View
import com.nn.velrilia.R
import com.nn.velrilia.ui.activity.fortune.MoneyAnalyzeAct

class CheckFirstClick(private val activity: MoneyAnalyzeAct) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.sexSelectId = R.id.imgCheck1
        activity.changeSelect()
    }
}
