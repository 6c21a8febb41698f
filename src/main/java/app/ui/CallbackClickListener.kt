/*
 * Wraps a Kotlin lambda as a click listener and runs it on every click.
 */
package app.ui

import android.view.View

class CallbackClickListener(private val action: () -> Unit) : View.OnClickListener {
    override fun onClick(v: View) {
        action()
    }
}
