// Stand-in for MobCommons' process-locked file runner (com.mob.commons, Mob's own repository, not served): runs a task while holding a lock file.
package app.crash.report;

import app.android.util.FileLocker;
import rx.flow.ErrorReporter;

import java.io.File;

public class LockedFileRunner {

    /**
     * Notified each time a task has run; threads waiting for file work wait on it.
     */
    public static final Object lock = new Object();

    public static void run(File lockFile, FileTask task) {
        FileLocker locker = new FileLocker();
        try {
            locker.lock(lockFile);
            if (!task.execute(locker)) {
                locker.release();
            }
        } catch (Throwable t) {
            locker.release();
            ErrorReporter.getInstance().warn(t);
        }
        synchronized (lock) {
            lock.notifyAll();
        }
    }
}
