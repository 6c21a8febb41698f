package app.divination.ui

import android.view.View
import android.widget.TextView
import app.image.AppRes

class GetCodeClickListener(private val fragment: MineFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.callRequestCode()
        // The button stays disabled until the timer, if present, re-enables it; with a null timer
        // it stays disabled.
        fragment.requireView().findViewById<TextView>(AppRes.AppIds.tvGetCode).isEnabled = false
        fragment.getTimer()?.start()
    }
}
