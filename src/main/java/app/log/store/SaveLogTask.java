/*
 * Saves one log entry through LogStorage.save with the current consent state. On failure it counts
 * failures per key in the writer's retry map and reschedules the stored message through
 * LogWriter.scheduleRetry.
 */
package app.log.store;

import android.os.Message;

import app.crash.report.ConsentState;
import app.crash.report.FileTask;
import rx.flow.ErrorReporter;
import app.android.util.FileLocker;

public class SaveLogTask implements FileTask {

    public final LogWriter manager;
    public final String module;
    public final int priority;
    public final String key;
    public final Message retryMessage;

    public SaveLogTask(LogWriter manager, String module, int priority, String key, Message message) {
        this.manager = manager;
        this.module = module;
        this.priority = priority;
        this.key = key;
        this.retryMessage = message;
    }


    @Override
    public boolean execute(FileLocker lock) {
        try {
            LogStorage.save(ConsentState.current(), module, priority, key);
        } catch (Throwable t) {
            // The count becomes 1 and then 2 on the first two failures for a key, and each of
            // those reschedules retryMessage. The third failure makes it 3, which removes the key
            // and reports the error, so that ends the retries for the key.
            Integer retryCount = 0;
            if (LogWriter.getRetryCounts(manager).containsKey(key)) {
                retryCount = (Integer) LogWriter.getRetryCounts(manager).get(key);
            }
            retryCount++;
            LogWriter.getRetryCounts(manager).put(key, retryCount);
            // Retry up to three times, then give up and report the failure.
            if (retryCount < 3) {
                LogWriter.scheduleRetry(manager, retryMessage);
            } else {
                LogWriter.getRetryCounts(manager).remove(key);
                ErrorReporter.getInstance().reportError(t);
            }
        }
        return false;
    }
}
