/*
 * Main-thread callback that, for any message, hands the listener whatever Session.current()
 * returns; the message content is ignored.
 */
package app.push;

import android.os.Handler;
import android.os.Message;

/**
 * 结果消息处理
 */
public final class ResultDeliveryHandler implements Handler.Callback {

    public final Session.SessionListener callback;

    public ResultDeliveryHandler(Session.SessionListener callback) {
        this.callback = callback;
    }

    @Override
    public boolean handleMessage(Message msg) {
        callback.onResult(Session.current());
        return false;
    }

}
