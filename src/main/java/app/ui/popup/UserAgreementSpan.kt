/*
 * Clickable text span that calls GoActionUtil.openUnimplementedPage with the context of the given
 * PopUserRuler.
 */
package app.ui.popup

import android.text.style.ClickableSpan
import android.view.View
import app.camera.GoActionUtil

class UserAgreementSpan(private val popUserRuler: PopUserRuler) : ClickableSpan() {
    override fun onClick(widget: View) {
        GoActionUtil.openUnimplementedPage(popUserRuler.mContext)
    }
}
