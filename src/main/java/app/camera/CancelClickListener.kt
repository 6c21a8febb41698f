/*
 * Closes the shared time picker when the cancel view is tapped.
 */
package app.camera

import android.view.View

class CancelClickListener(
    private val helper: PickerLayoutHelper
) : View.OnClickListener {
    override fun onClick(v: View?) {
        helper.picker.element!!.dismiss()
    }
}
