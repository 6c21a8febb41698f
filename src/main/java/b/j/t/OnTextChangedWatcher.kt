/*
 * Turns one lambda into a TextWatcher that forwards only onTextChanged with its text, start,
 * before and count arguments; the other callbacks do nothing.
 */
package b.j.t

import android.text.Editable
import android.text.TextWatcher

class OnTextChangedWatcher(
        @JvmField val onTextChangedAction: (CharSequence?, Int, Int, Int) -> Unit
) : TextWatcher {

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = onTextChangedAction(s, start, before, count)

    override fun afterTextChanged(s: Editable?) = Unit

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

}
