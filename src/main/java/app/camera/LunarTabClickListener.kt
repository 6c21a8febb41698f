/*
 * Switches the shared picker to lunar mode and restyles the tabs when the lunar tab is tapped.
 * Nothing changes if the picker is already lunar.
 */
package app.camera

import android.view.View

import com.flyco.roundview.RoundTextView

class LunarTabClickListener(
    private val helper: PickerLayoutHelper,
    private val solarTypeView: RoundTextView,
    private val lunarTypeView: RoundTextView,
    private val rootView: View
) : View.OnClickListener {
    override fun onClick(v: View?) {
        helper.updateTabStyles(solarTypeView, lunarTypeView, true, rootView)
    }
}
