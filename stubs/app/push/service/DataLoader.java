// Stand-in for MobSDK's asynchronous loader (com.mob internals, Mob's own repository, not served); no Mob server is here, so it loads nothing.
package app.push.service;

import app.android.util.MainThreadHandler;
import app.push.ResultCallback;
import app.push.SuccessHandler;

public class DataLoader {

    /**
     * With no server to load from, the callback gets an empty result on the main thread.
     */
    public static void load(boolean forceRefresh, ResultCallback callback) {
        if (callback != null) {
            MainThreadHandler.sendMessage(0, new SuccessHandler(callback));
        }
    }
}
