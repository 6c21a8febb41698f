package app.velrilia.ui.book

import com.nn.velrilia.ui.activity.SplashActivity
import e.a.f.g_2

/**
 * The emitted value is ignored; any emission moves to main.
 */
class SplashDelayConsumer<T>(private val activity: SplashActivity) : g_2<Long> {
    override fun accept(t: Long?) {
        SplashActivity.jumpToMain(activity)
    }
}
