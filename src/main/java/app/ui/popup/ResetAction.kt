package app.ui.popup

import d.f.a.b.a_2

/**
 * Single shared zero-argument action that calls a_2.RI when invoked.
 */
object ResetAction : () -> Unit {

    override fun invoke() {
        a_2.RI()
    }
}
