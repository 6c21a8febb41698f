package b.j.t

import android.text.Editable
import android.text.TextWatcher

/**
 * Routes all three TextWatcher events to the given lambdas, so one listener can be built from
 * plain functions without subclassing.
 */
class LambdaTextWatcher(
        @JvmField val afterTextChangedAction: (Editable?) -> Unit,
        @JvmField val beforeTextChangedAction: (CharSequence?, Int, Int, Int) -> Unit,
        @JvmField val onTextChangedAction: (CharSequence?, Int, Int, Int) -> Unit
) : TextWatcher {

    /**
     * Each action is called once per matching event, with no filtering of empty or null text.
     */
    override fun afterTextChanged(s: Editable?) = afterTextChangedAction(s)

    /**
     * Argument order is kept as the platform passes it, so beforeTextChangedAction sees start, count and after
     * unchanged.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = beforeTextChangedAction(s, start, count, after)

    /**
     * The order here is start, before, count, unlike beforeTextChanged's start, count, after;
     * passing both straight through keeps their meaning.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = onTextChangedAction(s, start, before, count)
}
