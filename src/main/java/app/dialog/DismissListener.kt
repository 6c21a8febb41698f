/*
 * Adapts a Kotlin lambda to DialogInterface.OnDismissListener, ignoring which dialog was
 * dismissed.
 */
package app.dialog

import android.content.DialogInterface

class DismissListener(private val callback: () -> Unit) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        callback()
    }
}
