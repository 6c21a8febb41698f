package app.push2

import app.view.capture.LogUtil
import com.nn.velrilia.base.MyApplication
import d.r.g.a_2
import app.push.n
import app.push.r

/**
 * Push setup runs only in uc, the success path; h only logs.
 */
class PrivacyCallback : r<Void>() {

    override fun uc(data: Void?) {
        LogUtil.info("隐私协议onComplete")
        // Consent given: initialise the push SDK, register for the id and set the alias
        n.init(MyApplication.getContext())
        a_2.d(RegistrationCallback)
        // The alias is a fixed literal, so every device sets the same alias.
        a_2.setAlias("test1111111")
    }

    override fun h(e: Throwable?) {
        LogUtil.info("隐私协议onFailure${e!!.message}")
    }
}
