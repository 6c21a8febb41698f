/*
 * Shows the fragment's photo-example dialog when it is set.
 */
package app.divination.ui

import android.view.View

class SimpleDialogClickListener(private val fragment: FaceFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.exampleDialog?.show()
    }
}
