package app.camera

import android.view.View

import com.bigkoo.pickerview.listener.OnTimeSelectListener

import java.util.Date

/**
 * Adapts the OnTimeSelectListener callback to a Kotlin lambda. The view argument is dropped.
 */
class DatePickerCallback(private val onDateSelected: (Date) -> Unit) : OnTimeSelectListener {
    override fun onTimeSelect(date: Date, view: View?) {
        onDateSelected.invoke(date)
    }
}
