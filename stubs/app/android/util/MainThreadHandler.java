// Stand-in for MobTools' UIHandler (com.mob.tools.utils.UIHandler), which no served library holds: hands a message to a callback on the main thread.
package app.android.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class MainThreadHandler {

    private static final Handler handler = new Handler(Looper.getMainLooper());

    public static boolean post(int what, Handler.Callback callback) {
        return sendDelayed(what, 0, callback);
    }

    public static boolean send(int what, Handler.Callback callback) {
        return sendDelayed(what, 0, callback);
    }

    public static boolean sendMessage(int what, Handler.Callback callback) {
        return sendDelayed(what, 0, callback);
    }

    public static boolean sendDelayed(int what, long delayMillis, Handler.Callback callback) {
        Message msg = new Message();
        msg.what = what;
        return sendDelayed(msg, delayMillis, callback);
    }

    public static boolean send(Message msg, Handler.Callback callback) {
        return sendDelayed(msg, 0, callback);
    }

    public static boolean sendDelayed(final Message msg, long delayMillis, final Handler.Callback callback) {
        return handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.handleMessage(msg);
                }
            }
        }, delayMillis);
    }
}
