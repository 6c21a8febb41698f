package app.push2

import app.deviceid.DeviceIdManager
import app.view.capture.LogUtil
import com.nn.velrilia.base.MyApplication
import com.mob.MobSDK
import com.mob.OperationCallback
import com.mob.pushsdk.MobPush

/**
 * Push setup runs only in onComplete, the success path; onFailure only logs.
 */
class PrivacyCallback : OperationCallback<Void>() {

    override fun onComplete(data: Void?) {
        LogUtil.info("隐私协议onComplete")
        // Consent given: initialise the push SDK, register for the id and set the alias
        MobSDK.init(MyApplication.application)
        MobPush.getRegistrationId(RegistrationCallback)
        // The alias is this device's id, so an alias push reaches this device only.
        MobPush.setAlias(DeviceIdManager.getDeviceId())
    }

    override fun onFailure(e: Throwable?) {
        LogUtil.info("隐私协议onFailure${e!!.message}")
    }
}
