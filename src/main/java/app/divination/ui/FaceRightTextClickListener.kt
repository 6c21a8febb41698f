/*
 * Opens the all-reports page in the context of the fragment it was built with.
 */
package app.divination.ui

import android.view.View
import app.camera.GoActionUtil

class FaceRightTextClickListener(private val fragment: FaceFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        GoActionUtil.openAllReports(fragment.mContext)
    }
}
