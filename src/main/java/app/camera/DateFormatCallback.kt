package app.camera

import android.view.View

import d.e.a.d.g_2
import d.f.a.b.gb

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class DateFormatCallback(
    private val onDateChanged: (String) -> Unit
) : g_2 {
    /**
     * Formats the date as yyyy-MM-dd, e.g. 2020-03-05.
     */
    override fun a(date: Date?, view: View?) {
        val time = gb.a(date, SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()))
        onDateChanged.invoke(time)
    }
}
