/*
 * Appends a midnight time for the callback, so 2020-01-05 becomes 2020-01-05 00:00:00, while the
 * text view keeps the bare date.
 */
package app.camera

import android.widget.TextView

class DateTextCallback(
    private val onDateChanged: ((String) -> Unit)?,
    private val dateText: TextView?
) : (String) -> Unit {
    override fun invoke(value: String) {
        val formatted = "$value 00:00:00"
        onDateChanged?.invoke(formatted)
        dateText?.text = value
    }
}
