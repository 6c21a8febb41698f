package app.ui

class ListUpdateTask(private val owner: ListInterface<Any>, val items: ArrayList<Any>) : Runnable {
    override fun run() {
        // Only holds the items; the list gets them when the runnable runs, which may be later than
        // construction.
        owner.notifyData(items)
    }
}
