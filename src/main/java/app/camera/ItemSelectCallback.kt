/*
 * Maps a selection in a single-column options picker back to its item. Only the first index is
 * used, and it must fall within items, or the lookup throws.
 */
package app.camera

import android.view.View

import com.bigkoo.pickerview.listener.OnOptionsSelectListener

class ItemSelectCallback<T>(
    private val onItemPicked: (T) -> Unit,
    private val items: List<T>
) : OnOptionsSelectListener {
    override fun onOptionsSelect(firstIndex: Int, secondIndex: Int, thirdIndex: Int, view: View?) {
        onItemPicked.invoke(items[firstIndex])
    }
}
