package app.ui

class ListUpdateTask(private val owner: ListInterface, val items: ArrayList<Any>) : Runnable {
    override fun run() {
        // Only holds the items; the list is handed to ListHelper when the runnable runs, which may
        // be later than construction.
        ListHelper.addData(owner, items)
    }
}
