package app.divination.ui

import android.view.View
import app.image.AppRes

/**
 * Ignored until initView has created the popup; it is anchored on the down arrow with an empty
 * account list.
 */
class DropdownClickListener(private val fragment: FortuneFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.presenter?.let {
            it.loadAccounts(fragment.requireView().findViewById(AppRes.AppIds.imgDown), mutableListOf())
        }
    }
}
