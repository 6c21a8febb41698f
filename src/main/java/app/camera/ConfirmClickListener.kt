package app.camera

import android.view.View

class ConfirmClickListener(
    private val helper: PickerLayoutHelper
) : View.OnClickListener {
    /**
     * Calls returnData() before dismiss(). picker.element must be set by the time the button is tapped, or
     * !! throws.
     */
    override fun onClick(v: View?) {
        helper.picker.element!!.returnData()
        helper.picker.element!!.dismiss()
    }
}
