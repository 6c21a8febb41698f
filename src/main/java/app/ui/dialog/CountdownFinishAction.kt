/*
 * Hides the photo example dialog when its countdown Flowable completes.
 */
package app.ui.dialog

import io.reactivex.functions.Action

class CountdownFinishAction(private val dialog: PhotoExampleDialog) : Action {
    override fun run() {
        dialog.hide()
    }
}
