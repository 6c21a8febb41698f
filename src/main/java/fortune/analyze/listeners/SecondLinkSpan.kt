/*
 * Clickable text span that, when tapped, opens the page from GoActionUtil.openReservedPage using
 * the money activity's context.
 */
package fortune.analyze.listeners

import android.text.style.ClickableSpan
import android.view.View
import app.camera.GoActionUtil
import com.nn.velrilia.ui.activity.fortune.MoneyAnalyzeAct

class SecondLinkSpan(private val activity: MoneyAnalyzeAct) : ClickableSpan() {
    override fun onClick(widget: View) {
        GoActionUtil.openReservedPage(activity.mContext)
    }
}
