// Stand-in for MobCommons' process-locked file runner (com.mob.commons, Mob's own repository, not served): runs a task while holding a lock file.
package app.crash.report;

import app.android.util.FileLocker;
import rx.flow.ErrorReporter;

import java.io.File;
import java.util.HashMap;

public class LockedFileRunner {

    /**
     * Notified each time a task has run; threads waiting for file work wait on it.
     */
    public static final Object lock = new Object();

    private static final HashMap<String, Object> monitors = new HashMap<String, Object>();

    /**
     * File locks hold between processes only, so threads of this process take turns per lock file.
     */
    private static Object monitorOf(File lockFile) {
        synchronized (monitors) {
            Object monitor = monitors.get(lockFile.getAbsolutePath());
            if (monitor == null) {
                monitor = new Object();
                monitors.put(lockFile.getAbsolutePath(), monitor);
            }
            return monitor;
        }
    }

    public static void run(File lockFile, FileTask task) {
        synchronized (monitorOf(lockFile)) {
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
        }
        synchronized (lock) {
            lock.notifyAll();
        }
    }
}
