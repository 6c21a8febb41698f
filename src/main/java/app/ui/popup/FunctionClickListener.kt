/*
 * Adapts a zero-argument lambda to View.OnClickListener, ignoring the clicked view.
 */
package app.ui.popup

import android.view.View

class FunctionClickListener(private val action: () -> Unit) : View.OnClickListener {

    override fun onClick(v: View) {
        action.invoke()
    }
}
