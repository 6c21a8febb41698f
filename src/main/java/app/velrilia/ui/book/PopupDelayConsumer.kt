/*
 * Each emitted value shows the activity's pop on the UI thread, skipping it when pop is null.
 */
package app.velrilia.ui.book

import com.nn.velrilia.ui.activity.SplashActivity
import io.reactivex.functions.Consumer

class PopupDelayConsumer(private val activity: SplashActivity) : Consumer<Long> {
    override fun accept(t: Long?) {
        activity.runOnUiThread {
            activity.pop?.show()
        }
    }
}
