// Stand-in for MobTools' MobHandlerThread.newHandler, which no served library holds: a Handler on a new HandlerThread.
package rx.flow;

import android.os.Handler;
import android.os.HandlerThread;

public class HandlerFactory {

    public static Handler create(String name, Handler.Callback callback) {
        HandlerThread thread = new HandlerThread(name);
        thread.start();
        return new Handler(thread.getLooper(), callback);
    }
}
