/*
 * A Runnable that calls the owning list's no-argument notifyData() when run.
 */
package app.ui

class DelayedTask(private val owner: ListInterface<*>) : Runnable {
    override fun run() {
        owner.notifyData()
    }
}
