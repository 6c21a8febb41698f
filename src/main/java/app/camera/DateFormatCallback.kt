/*
 * Turns the date chosen in a time picker into a yyyy-MM-dd string, using the device's default
 * locale, and hands that string to the supplied callback.
 */
package app.camera

import android.view.View

import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.blankj.utilcode.util.TimeUtils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class DateFormatCallback(
    private val onDateChanged: (String) -> Unit
) : OnTimeSelectListener {
    override fun onTimeSelect(date: Date?, view: View?) {
        val time = TimeUtils.date2String(date, SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()))
        onDateChanged.invoke(time)
    }
}
