/*
 * Retry click handler that shows the loading view if the list has a state view, then reloads
 * through loadWhenNoData().
 */
package app.ui

import android.view.View

class LoadingRetryClickListener(private val owner: ListInterface<*>) : View.OnClickListener {
    override fun onClick(v: View) {
        owner.getStateView()?.showLoadingView()
        owner.loadWhenNoData()
    }
}
