/*
 * Click listener for the empty-state view that reruns the list's loadWhenNoData on tap.
 */
package app.ui

import android.view.View

class RetryClickListener : View.OnClickListener {
    val listInterface : ListInterface<*>

    constructor(listInterface: ListInterface<*>){
        this.listInterface = listInterface
    }
    override fun onClick(v: View?) {
        listInterface.loadWhenNoData()
    }

}
