/*
 * Wraps one lambda as a TextWatcher that forwards only beforeTextChanged, passing text, start,
 * count and after through unchanged; the other callbacks do nothing.
 */
package b.j.t

import android.text.Editable
import android.text.TextWatcher

class BeforeTextChangedWatcher(
        @JvmField val beforeTextChangedAction: (CharSequence?, Int, Int, Int) -> Unit
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = beforeTextChangedAction(s, start, count, after)

    override fun afterTextChanged(s: Editable?) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
}
