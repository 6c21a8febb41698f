/*
 * Handler callback that carries a result code, tag and message and, when handled, passes them to a
 * ResultListener; the TcpController argument is accepted but not kept.
 */
package net.solvonix;

import android.os.Handler;
import android.os.Message;

import app.push.client.ResultListener;

public class LogCallback implements Handler.Callback {

    public final ResultListener listener;
    public final Integer code;
    public final String tag;
    public final String message;


    public LogCallback(TcpController controller, ResultListener listener, Integer code, String tag, String message) {
    	this.listener = listener;
        this.code = code;
        this.tag = tag;
        this.message = message;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // A null listener turns the callback into a no-op.
        if (listener != null) {
            listener.onResult(code, tag, message);
        }
        return false;
    }
}
