/*
 * Runs a data load on whatever thread executes the task. If the load throws, the error is
 * reported, and when a callback exists a FailureHandler holding this task and the exception is
 * posted with message code 0.
 */
package app.push;

import rx.flow.ErrorReporter;
import app.android.util.MainThreadHandler;
import app.push.service.DataLoader;

/**
 * 数据请求任务
 */
public final class CallbackTask implements Runnable {

    public final boolean forceRefresh;

    public final ResultCallback callback;

    public CallbackTask(boolean forceRefresh, ResultCallback callback) {
        this.forceRefresh = forceRefresh;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            DataLoader.load(forceRefresh, callback);
        } catch (Throwable e) {
            ErrorReporter.getInstance().reportError(e);
            // The failure goes through the main-thread handler rather than being called here, so
            // the callback runs on the main thread.
            if (callback != null) {
                //通过处理器回调错误
                MainThreadHandler.sendMessage(0, new FailureHandler(this, e));
            }
        }
    }

}
