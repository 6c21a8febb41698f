/*
 * Singleton callback that only logs the registration id it receives; a null id is logged as the
 * text null.
 */
package app.push2

import app.view.capture.LogUtil
import com.mob.pushsdk.MobPushCallback

object RegistrationCallback : MobPushCallback<String> {

    override fun onCallback(registrationId: String?) {
        LogUtil.info("RegistrationId:${registrationId}")
    }
}
