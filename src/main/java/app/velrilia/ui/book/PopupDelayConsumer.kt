package app.velrilia.ui.book

import com.nn.velrilia.ui.activity.SplashActivity
import e.a.f.g_2

class PopupDelayConsumer<T>(private val activity: SplashActivity) : g_2<Long> {
    override fun accept(t: Long?) {
        // Shown on the UI thread, since the emission may come from another thread; null pop is
        // skipped.
        activity.runOnUiThread {
            activity.pop?.show()
        }
    }
}
