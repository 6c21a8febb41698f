/*
 * Click handler that reloads the list through loadWhenNoData() without showing a loading view
 * first.
 */
package app.ui

import android.view.View

class RefreshClickListener(private val owner: ListInterface<*>) : View.OnClickListener {
    override fun onClick(v: View) {
        owner.loadWhenNoData()
    }
}
