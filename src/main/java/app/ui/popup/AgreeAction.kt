/*
 * Hides the PopUserRuler popup, then reports 0 through its callback.
 */
package app.ui.popup

class AgreeAction(private val popUserRuler: PopUserRuler) : () -> Unit {
    override fun invoke() {
        popUserRuler.hide()
        popUserRuler.callback?.invoke(0)
    }
}
