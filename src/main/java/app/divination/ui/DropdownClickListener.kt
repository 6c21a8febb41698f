/*
 * Opens the fragment's account popup anchored to the imgDown view, passing a new empty list;
 * clicks do nothing when no popup exists.
 */
package app.divination.ui

import android.view.View
import com.nn.velrilia.R

class DropdownClickListener(private val fragment: FortuneFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.accountPopup?.let {
            it.loadAccounts(fragment.requireView().findViewById(R.id.imgDown), mutableListOf())
        }
    }
}
