/*
 * Receiver for the heartbeat alarm: a PING intent addressed to this app's package queues a
 * PingTask on the shared executor, so the probe and any reconnect run off the receiver's thread.
 */
package net.solvonix;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.push.client.log.Logger;
import app.push.client.task.TaskExecutors;

/**
 * 接收ping心跳事件
 *
 */
public class PingReceiver extends BroadcastReceiver {

    public final NetworkMonitor manager;

    public PingReceiver(NetworkMonitor manager) {
        this.manager = manager;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            if ("com.mob.mcl.intent.PING".equals(intent.getAction())) {
                // Intents carrying another package, or none, are ignored; scheduleAlarm always
                // sets this package.
                if (!context.getPackageName().equals(intent.getPackage())) {
                    //不处理其他的ping定时
                    return;
                }
                //尝试发送ping，失败则重连
                TaskExecutors.executor.execute(new PingTask(this));

            }
        } catch (Throwable e) {
        	// Errors are logged and not rethrown, so a bad intent cannot crash the receiver.
        	Logger.getInstance().log(e);
        }
    }
}
