/*
 * Click listener that runs the given lambda on every click.
 */
package app.ui

import android.view.View

class SecondCallbackClickListener(private val action: () -> Unit) : View.OnClickListener {
    override fun onClick(v: View) {
        action()
    }
}
