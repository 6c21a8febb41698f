/*
 * Clickable text span that calls GoActionUtil.openReservedPage with the context of the given
 * PopUserRuler.
 */
package app.ui.popup

import android.text.style.ClickableSpan
import android.view.View
import app.camera.GoActionUtil

class PrivacyPolicySpan(private val popUserRuler: PopUserRuler) : ClickableSpan() {
    override fun onClick(widget: View) {
        GoActionUtil.openReservedPage(popUserRuler.mContext)
    }
}
