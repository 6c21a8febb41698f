package app.divination.ui

import android.view.View

/**
 * Starts input verification on the fragment.
 */
class ActionClickListener(private val fragment: MineFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.verifyInput()
    }
}
