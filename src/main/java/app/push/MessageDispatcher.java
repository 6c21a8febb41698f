/*
 * Routes main-thread messages to Session by code: 1 creates a session from a five-element Object
 * array, 2 fetches for a listener and 3 clears; other codes do nothing.
 */
package app.push;

import android.os.Handler;
import android.os.Message;

import java.util.HashMap;

/**
 * 会话消息调度器
 */
public final class MessageDispatcher implements Handler.Callback {

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                Object[] args = (Object[]) msg.obj;
                Session.create((String) args[0], ((String) args[1]), ((String) args[2]), ((HashMap) args[3]), (String) args[4]);
                break;
            case 2:
                Session.SessionListener listener = (Session.SessionListener) msg.obj;
                Session.fetch(listener);
                break;
            case 3:
                Session.clear();
                break;
        }
        // Returning false lets the Handler's own handleMessage run as well after this callback.
        return false;
    }

}
