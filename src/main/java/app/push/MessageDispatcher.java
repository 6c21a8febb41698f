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
                Object[] o = (Object[]) msg.obj;
                Session.create((String) o[0], ((String) o[1]), ((String) o[2]), ((HashMap) o[3]), (String) o[4]);
                break;
            case 2:
                Session.SessionListener listener = (Session.SessionListener) msg.obj;
                Session.fetch(listener);
                break;
            case 3:
                Session.clear();
                break;
        }
        return false;
    }

}
