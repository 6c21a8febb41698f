package app.ui.popup

import com.blankj.utilcode.util.ActivityUtils

/**
 * Single shared zero-argument action that calls ActivityUtils.finishAllActivities when invoked.
 */
object DisagreeAction : () -> Unit {

    override fun invoke() {
        // Finishes every open activity, leaving no screen of the app.
        ActivityUtils.finishAllActivities()
    }
}
