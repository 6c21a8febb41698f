/*
 * Main-thread Handler callback that, once its message is handled, queues a KeepAliveTask on the
 * shared executor so the connection check runs off the main thread.
 */
package net.solvonix;

import android.os.Handler;
import android.os.Message;

import app.push.client.task.TaskExecutors;

/**
 * Callback for monitoring network change
 *
 */
public class ConnectCheckCallback implements Handler.Callback {


    public ConnectCheckCallback(NetworkMonitor manager) {

    }

    @Override
    public boolean handleMessage(Message msg) {
        TaskExecutors.executor.execute(new KeepAliveTask(this));
        return false;
    }


}
