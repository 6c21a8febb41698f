// Stand-in for MobTools' LockAction (com.mob.tools.utils.FileLocker's action), which no served library holds: work done while a lock file is held.
package app.crash.report;

import app.android.util.FileLocker;

public interface FileTask {

    /**
     * Returns true to keep the lock held after the task; the task then releases it itself.
     */
    boolean execute(FileLocker locker);
}
