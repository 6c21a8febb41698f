package b.j.t

import android.text.Editable
import android.text.TextWatcher

/**
 * Routes all three TextWatcher events to the given lambdas, so one listener can be built from
 * plain functions without subclassing.
 */
class t(
        @JvmField val Aeb: (Editable?) -> Unit,
        @JvmField val Beb: (CharSequence?, Int, Int, Int) -> Unit,
        @JvmField val Ceb: (CharSequence?, Int, Int, Int) -> Unit
) : TextWatcher {

    override fun afterTextChanged(s: Editable?) = Aeb(s)

    /**
     * Argument order is kept as the platform passes it, so Beb sees start, count and after
     * unchanged.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, before: Int, after: Int) = Beb(s, start, before, after)

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Ceb(s, start, before, count)
}
