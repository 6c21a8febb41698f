/*
 * A clickable text span that opens the reserved page in the MineFragment's context.
 */
package app.divination.ui

import android.text.style.ClickableSpan
import android.view.View
import app.camera.GoActionUtil

class PrivacyPolicySpan(private val fragment: MineFragment) : ClickableSpan() {
    override fun onClick(v: View) {
        GoActionUtil.openReservedPage(fragment.mContext)
    }
}
