package app.push2

import app.view.capture.LogUtil
import d.r.g.b_2

object RegistrationCallback : b_2<String> {

    /**
     * Only logs the id; a null id is logged as "null".
     */
    override fun q(registrationId: String?) {
        LogUtil.info("RegistrationId:${registrationId}")
    }
}
