package app.push2

import android.content.Context
import app.view.capture.LogUtil
import com.mob.pushsdk.MobPushCustomMessage
import com.mob.pushsdk.MobPushNotifyMessage
import com.mob.pushsdk.MobPushReceiver

/**
 * These callbacks only log and change no state; each one logs its own name.
 */
class PushReceiver: MobPushReceiver {
    /**
     * Only p2 and p3 are logged; p1 is not.
     */
    override fun onAliasCallback(context: Context?, p1: String?, p2: Int, p3: Int) {
        LogUtil.info("onAliasCallback")
        LogUtil.info("p2:${p2}")
        LogUtil.info("p3:${p3}")
    }

    override fun onCustomMessageReceive(context: Context?, p1: MobPushCustomMessage?) {
        LogUtil.info("onCustomMessageReceive")
    }

    override fun onNotifyMessageOpenedReceive(context: Context?, message: MobPushNotifyMessage?) {
        LogUtil.info("onNotifyMessageOpenedReceive")
        // A null message is skipped; otherwise title, content and extrasMap are logged.
        message?.apply {
            LogUtil.info("this.title:${this.title}")
            LogUtil.info("this.content:${this.content}")
            LogUtil.info("this.content:${this.extrasMap.toString()}")
        }
    }

    override fun onNotifyMessageReceive(context: Context?, message: MobPushNotifyMessage?) {
        LogUtil.info("onNotifyMessageReceive")
        message?.apply {
            LogUtil.info("this.title:${this.title}")
            LogUtil.info("this.content:${this.content}")
            LogUtil.info("this.content:${this.extrasMap.toString()}")
        }
    }

    /**
     * Neither the array nor the two counts are logged.
     */
    override fun onTagsCallback(context: Context?, p1: Array<out String>?, p2: Int, p3: Int) {
        LogUtil.info("onTagsCallback")
    }
}
