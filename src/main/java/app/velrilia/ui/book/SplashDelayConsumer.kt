/*
 * Ignores the emitted value and calls SplashActivity.jumpToMain with the held activity.
 */
package app.velrilia.ui.book

import com.nn.velrilia.ui.activity.SplashActivity
import io.reactivex.functions.Consumer

class SplashDelayConsumer<T>(private val activity: SplashActivity) : Consumer<Long> {
    override fun accept(t: Long?) {
        SplashActivity.jumpToMain(activity)
    }
}
