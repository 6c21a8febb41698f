package app.push2

import android.content.Context
import app.view.capture.LogUtil
import d.r.g.c_2
import d.r.g.h_2
import d.r.g.i_2

/**
 * These callbacks only log and change no state; the overloads named a and b differ only by
 * parameter types.
 */
class PushReceiver: i_2 {
    /**
     * Only p2 and p3 are logged; p1 is not.
     */
    override fun a(context: Context?, p1: String?, p2: Int, p3: Int) {
        LogUtil.info("onAliasCallback")
        LogUtil.info("p2:${p2}")
        LogUtil.info("p3:${p3}")
    }

    override fun a(context: Context?, p1: c_2?) {
        LogUtil.info("onCustomMessageReceive")
    }

    override fun a(context: Context?, message: h_2?) {
        LogUtil.info("onNotifyMessageOpenedReceive")
        // A null message is skipped; otherwise title, content and vea() are logged.
        message?.apply {
            LogUtil.info("this.title:${this.title}")
            LogUtil.info("this.content:${this.content}")
            LogUtil.info("this.content:${this.vea().toString()}")
        }
    }

    override fun b(context: Context?, message: h_2?) {
        LogUtil.info("onNotifyMessageReceive")
        message?.apply {
            LogUtil.info("this.title:${this.title}")
            LogUtil.info("this.content:${this.content}")
            LogUtil.info("this.content:${this.vea().toString()}")
        }
    }

    /**
     * Neither the array nor the two counts are logged.
     */
    override fun a(context: Context?, p1: Array<out String>?, p2: Int, p3: Int) {
        LogUtil.info("onTagsCallback")
    }
}
