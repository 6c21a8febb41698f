/*
 * Main-thread callback that reports a probe outcome to the StateCallback held by its ProbeTask; a
 * null callback is skipped and any exception it throws is swallowed.
 */
package net.solvonix;

import android.os.Handler;
import android.os.Message;

public class ProbeResultCallback implements Handler.Callback {

    public final ProbeTask task;

    public final boolean success;

    public ProbeResultCallback(ProbeTask task, boolean success) {
        this.task = task;
        this.success = success;
    }

    @Override
    public boolean handleMessage(Message msg) {
        try {
            if (task.callback != null) {
                task.callback.onCheckResult(success);
            }
        } catch (Throwable ignore) {
        }

        return false;
    }
}
