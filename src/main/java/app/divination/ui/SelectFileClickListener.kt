/*
 * Shows the fragment's photo-pick dialog when it is set.
 */
package app.divination.ui

import android.view.View

class SelectFileClickListener(private val fragment: FaceFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.photoPickDialog?.show()
    }
}
