/*
 * Passes login clicks to the fragment's input verification.
 */
package app.divination.ui

import android.view.View

class LoginClickListener(private val fragment: MineFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.verifyInput()
    }
}
