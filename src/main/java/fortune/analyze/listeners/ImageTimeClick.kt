/*
 * Forwards a click to the imgTime view with performClick, so it runs whatever listener imgTime
 * has.
 */
package fortune.analyze.listeners

import android.view.View
import com.nn.velrilia.R
import com.nn.velrilia.ui.activity.fortune.MoneyAnalyzeAct

class ImageTimeClick(private val activity: MoneyAnalyzeAct) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.findViewById<View>(R.id.imgTime).performClick()
    }
}
