// Stand-in for MobTools' FileLocker (com.mob.tools.utils.FileLocker), which no served library holds: an exclusive lock on a lock file.
package app.android.util;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.channels.FileLock;

public class FileLocker {

    private RandomAccessFile file;
    private FileLock lock;

    public void lock(File lockFile) throws Exception {
        File parent = lockFile.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        file = new RandomAccessFile(lockFile, "rw");
        lock = file.getChannel().lock();
    }

    public void release() {
        try {
            if (lock != null) {
                lock.release();
            }
            if (file != null) {
                file.close();
            }
        } catch (Throwable t) {
            // the lock goes with the closed file
        }
        lock = null;
        file = null;
    }
}
