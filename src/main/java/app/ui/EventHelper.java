package app.ui;

import app.model.ResultData;

import app.view.capture.LogUtil;

import k.a.a.e_2;

public class EventHelper {
    //发送粘性事件
    public static void postStickyEvent(ResultData resultData) {
        LogUtil.Companion.log("发送事件event:" + resultData.getCode());
        // Sticky post: the event stays held after delivery until removeStickyEvent is called with
        // the same object.
        e_2.getDefault().Ke(resultData);
    }

    //事件解粘
    public static void removeStickyEvent(ResultData resultData) {
        e_2.getDefault().Le(resultData);
    }

    //注册事件
    public static void registerEvent(Object event) {
        // Checks registration first so calling this twice does not register the same subscriber
        // twice.
        if (!e_2.getDefault().Je(event)) {
            e_2.getDefault().yb(event);
        }
    }

    //注销事件
    public static void unregisterEvent(Object event) {
        // Only unregisters a registered subscriber, so calling this on one never registered does
        // nothing.
        if (e_2.getDefault().Je(event)) {
            e_2.getDefault().zb(event);
        }
    }

}
