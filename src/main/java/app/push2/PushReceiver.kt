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
     * Only the operation and the error code are logged; the alias is not.
     */
    override fun onAliasCallback(context: Context?, alias: String?, operation: Int, errorCode: Int) {
        LogUtil.info("onAliasCallback")
        LogUtil.info("p2:${operation}")
        LogUtil.info("p3:${errorCode}")
    }

    override fun onCustomMessageReceive(context: Context?, message: MobPushCustomMessage?) {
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
     * Neither the tags nor the operation and the error code are logged.
     */
    override fun onTagsCallback(context: Context?, tags: Array<out String>?, operation: Int, errorCode: Int) {
        LogUtil.info("onTagsCallback")
    }
}
