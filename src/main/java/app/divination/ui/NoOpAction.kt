/*
 * A function object that does nothing when invoked.
 */
package app.divination.ui

object NoOpAction : () -> Unit {
    override fun invoke() {}
}
