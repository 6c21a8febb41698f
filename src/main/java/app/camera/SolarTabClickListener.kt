/*
 * Switches the shared picker to solar mode and restyles the tabs when the solar tab is tapped.
 * Nothing changes if the picker is already solar.
 */
package app.camera

import android.view.View

import com.flyco.roundview.RoundTextView

class SolarTabClickListener(
    private val helper: PickerLayoutHelper,
    private val solarTypeView: RoundTextView,
    private val lunarTypeView: RoundTextView,
    private val rootView: View
) : View.OnClickListener {
    override fun onClick(v: View?) {
        helper.updateTabStyles(solarTypeView, lunarTypeView, false, rootView)
    }
}
