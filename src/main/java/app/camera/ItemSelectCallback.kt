package app.camera

import android.view.View

import d.e.a.d.e_2

/**
 * Reports only the first-column item. An index outside items throws.
 */
class ItemSelectCallback<T>(
    private val onItemPicked: (T?) -> Unit,
    private val items: List<T>
) : e_2 {
    override fun a(firstIndex: Int, secondIndex: Int, thirdIndex: Int, view: View?) {
        onItemPicked.invoke(items[firstIndex])
    }
}
