/*
 * A no-argument callback that hides the given share dialog.
 */
package app.ui.dialog

class ShareDismissAction(private val dialog: ShareDialog) : Function0<Unit> {

    override fun invoke() {
        dialog.hide()
    }
}
