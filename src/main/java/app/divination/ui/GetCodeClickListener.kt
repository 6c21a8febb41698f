/*
 * Requests a verification code, disables the get-code button and starts the fragment's timer when
 * it is set.
 */
package app.divination.ui

import android.view.View
import android.widget.TextView
import com.nn.velrilia.R

class GetCodeClickListener(private val fragment: MineFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.getCode()
        fragment.requireView().findViewById<TextView>(R.id.tvGetCode).isEnabled = false
        fragment.timer?.start()
    }
}
