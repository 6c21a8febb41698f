package app.camera

import android.view.View

import d.e.a.d.g_2

import java.util.Date

/**
 * Adapts the g_2 callback to a Kotlin lambda. The view argument is dropped.
 */
class DatePickerCallback(private val onDateSelected: (Date) -> Unit) : g_2 {
    override fun a(date: Date, view: View?) {
        onDateSelected.invoke(date)
    }
}
