/*
 * Adapts a Kotlin lambda to View.OnClickListener, ignoring the clicked view.
 */
package app.dialog

import android.view.View

class ClickListener(private val callback: () -> Unit) : View.OnClickListener {

    override fun onClick(v: View?) {
        callback()
    }
}
