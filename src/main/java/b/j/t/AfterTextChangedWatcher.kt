/*
 * Adapts one lambda into a TextWatcher: only afterTextChanged forwards its Editable to the lambda,
 * and the other two callbacks do nothing.
 */
package b.j.t

import android.text.Editable
import android.text.TextWatcher

class AfterTextChangedWatcher(
        @JvmField val afterTextChangedAction: (Editable?) -> Unit
) : TextWatcher {

    override fun afterTextChanged(s: Editable?) = afterTextChangedAction(s)

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

}
