/*
 * Click handler that flips isAllowRuler, then calls changeAllow once the new value is stored.
 */
package fortune.analyze.listeners

import android.view.View
import com.nn.velrilia.ui.activity.fortune.MoneyAnalyzeAct

class ToggleClick(private val activity: MoneyAnalyzeAct) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.isAllowRuler = !activity.isAllowRuler
        activity.changeAllow()
    }
}
