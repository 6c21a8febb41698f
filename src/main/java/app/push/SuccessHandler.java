/*
 * Main-thread callback that reports success with a null payload to its ResultCallback whenever a
 * message arrives, ignoring the message itself.
 */
package app.push;

import android.os.Handler;
import android.os.Message;

/**
 * 以空结果回调成功的消息处理
 */
public final class SuccessHandler implements Handler.Callback {

    public final ResultCallback callback;

    public SuccessHandler(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public boolean handleMessage(Message msg) {
        callback.onSuccess(null);
        return false;
    }

}
