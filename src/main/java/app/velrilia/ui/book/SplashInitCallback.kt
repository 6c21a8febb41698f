/*
 * Whatever code it gets, it marks agreement in LocalDataUtil, then calls SplashActivity.jumpToMain
 * with the activity.
 */
package app.velrilia.ui.book

import app.camera.LocalDataUtil
import com.nn.velrilia.ui.activity.SplashActivity

class SplashInitCallback(private val activity: SplashActivity) : (Int) -> Unit {
    override fun invoke(code: Int) {
        LocalDataUtil.getInstance().setAgreed()
        SplashActivity.jumpToMain(activity)
    }
}
