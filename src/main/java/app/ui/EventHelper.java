/*
 * Static wrappers around the default EventBus: sticky posting with a log line, sticky removal, and
 * registration that ignores repeats.
 */
package app.ui;

import app.model.ResultData;

import app.view.capture.LogUtil;

import org.greenrobot.eventbus.EventBus;

public class EventHelper {
    //发送粘性事件
    public static void postStickyEvent(ResultData resultData) {
        LogUtil.Companion.info("发送事件event:" + resultData.getCode());
        EventBus.getDefault().postSticky(resultData);
    }

    //事件解粘
    public static void removeStickyEvent(ResultData resultData) {
        // Removes the event only if this same object is still the stored sticky one; ResultData
        // doesn't override equals, so identity decides.
        EventBus.getDefault().removeStickyEvent(resultData);
    }

    //注册事件
    public static void registerEvent(Object event) {
        // The check avoids the exception EventBus throws when the same subscriber is registered
        // twice.
        if (!EventBus.getDefault().isRegistered(event)) {
            EventBus.getDefault().register(event);
        }
    }

    //注销事件
    public static void unregisterEvent(Object event) {
        if (EventBus.getDefault().isRegistered(event)) {
            EventBus.getDefault().unregister(event);
        }
    }

}
