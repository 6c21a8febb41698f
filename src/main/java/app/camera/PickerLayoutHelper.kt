/*
 * Builds the custom layout of a time picker. It wires the solar and lunar tabs, the finish view
 * and the cancel view, and keeps tab colours and wheel widths in step with the picker's lunar
 * mode. The picker is reached through a shared Ref.ObjectRef, so listeners created before the
 * picker exists can use it once its element is set. The tab listeners call back into
 * updateTabStyles, while finish and cancel act on picker.element directly, which must be non-null
 * by the time they are tapped.
 */
package app.camera

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.contrarywind.view.WheelView
import com.flyco.roundview.RoundTextView
import com.nn.velrilia.R

import androidx.core.content.ContextCompat
import com.bigkoo.pickerview.listener.CustomListener
import com.bigkoo.pickerview.view.TimePickerView

import kotlin.jvm.internal.Ref

/**
 * picker is public so the click listeners can reach the same element; context resolves colour
 * resources.
 */
class PickerLayoutHelper(
    val picker: Ref.ObjectRef<TimePickerView?>,
    private val context: Context
) : CustomListener {
   override fun customLayout(v: View) {
        val tvFinish = v.findViewById<TextView>(com.nn.velrilia.R.id.tv_finish)
        val ivCancel = v.findViewById<ImageView>(com.nn.velrilia.R.id.iv_cancel)
        val solarTypeView = v.findViewById<RoundTextView>(com.nn.velrilia.R.id.tvNew)
        val lunarTypeView = v.findViewById<RoundTextView>(com.nn.velrilia.R.id.tvLunar)
        val wheelView = v.findViewById<WheelView>(R.id.hour)
        // Styles the solar tab at start. While picker.element is still null, no calendar mode is
        // switched; only colours and weights are set.
        updateTabStyles(solarTypeView,lunarTypeView,false,v)


        lunarTypeView.setOnClickListener(
            LunarTabClickListener(this@PickerLayoutHelper, solarTypeView, lunarTypeView, v)
        )

        solarTypeView.setOnClickListener(
            SolarTabClickListener(this@PickerLayoutHelper, solarTypeView, lunarTypeView, v)
        )
        updateTabStyles(solarTypeView,lunarTypeView,false,v)

        tvFinish.setOnClickListener(
            ConfirmClickListener(this)
        )
        ivCancel.setOnClickListener(
            CancelClickListener(this)
        )
    }

    /**
     * When the picker is already in the requested mode, returns early without restyling. Otherwise
     * it flips the mode, then sets weights and colours. With no picker yet, it only restyles.
     */
    internal fun updateTabStyles(
        solarTypeView: RoundTextView,
        lunarTypeView: RoundTextView,
        isLunar: Boolean,
        rootView: View
    ) {
        if (picker.element != null) {
            if (picker.element!!.isLunarCalendar() == isLunar) {
                return
            }
            picker.element!!.setLunarCalendar(!picker.element!!.isLunarCalendar())
        }

        // Lunar gives the first column 0.8 and the other columns 1. Solar gives the first column 1
        // and the others 1.1. Either way, the first column is narrower than the rest.
        applyWeights(rootView, if (isLunar) 0.8f else 1f, if (isLunar) 1f else 1.1f)

        if (isLunar) {
            lunarTypeView.setTextColor(ContextCompat.getColor(context, R.color.white))
            lunarTypeView.delegate.setBackgroundColor(ContextCompat.getColor(context, R.color.mainColor))
            solarTypeView.setTextColor(ContextCompat.getColor(context, R.color.titleColor))
            solarTypeView.delegate.setBackgroundColor(ContextCompat.getColor(context, R.color.transWhite))
        } else {
            solarTypeView.setTextColor(ContextCompat.getColor(context, R.color.white))
            solarTypeView.delegate.setBackgroundColor(ContextCompat.getColor(context, R.color.mainColor))
            lunarTypeView.setTextColor(ContextCompat.getColor(context, R.color.titleColor))
            lunarTypeView.delegate.setBackgroundColor(ContextCompat.getColor(context, R.color.transWhite))
        }
    }

    /**
     * Assumes every child of the timepicker layout uses LinearLayout.LayoutParams, or the cast
     * throws. Reassigning layoutParams requests a new layout, so the weights take effect.
     */
    private fun applyWeights(rootView: View, yearWeight: Float, remainingWeights: Float) {
        val wheelLayout = rootView.findViewById<ViewGroup>(com.nn.velrilia.R.id.timepicker)

        wheelLayout.getChildAt(0).let { view ->
            (view.layoutParams as LinearLayout.LayoutParams).apply {
                weight = yearWeight
                view.layoutParams = this
            }
        }

        for (i in 1 until wheelLayout.childCount) {
            wheelLayout.getChildAt(i).let { view ->
                (view.layoutParams as LinearLayout.LayoutParams).apply {
                    weight = remainingWeights
                    view.layoutParams = this
                }
            }
        }
    }

}
