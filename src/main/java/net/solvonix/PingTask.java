/*
 * One heartbeat step: when connected, it calls probe(2000, 0) and on success logs and arms the
 * next alarm; when not connected or the probe fails, it starts a connect unless one is underway
 * and calls waitConnected(5000).
 */
package net.solvonix;

import app.push.client.log.Logger;

public class PingTask implements Runnable {

    public final PingReceiver owner;

    public PingTask(PingReceiver owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        try {
            if (TcpController.getInstance().isConnected()) {
                boolean pinged = TcpController.getInstance().probe(2000, 0);
                // 链接正常
                if (pinged) {
                    Logger.getInstance().log("tcp send ping success ");
                    // Only this success path reschedules the alarm here.
                    owner.manager.scheduleAlarm();
                    return;
                }
            }
            // 链接断开，尝试重连
            if (!TcpController.getInstance().isConnecting()) {
                TcpController.getInstance().connect();
            }
            TcpController.getInstance().waitConnected(5000);
        } catch (Throwable t) {
        }
    }
}
