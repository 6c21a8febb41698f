/*
 * On-demand health check: it calls probe(3000, 3) only when connected, posts the result to the
 * main thread through ProbeResultCallback, then on failure starts a connect unless one is running
 * and calls waitConnected(5000).
 */
package net.solvonix;

import app.android.util.MainThreadHandler;
import app.push.client.StateCallback;

public class ProbeTask implements Runnable {

    public final TcpController controller;
    public final StateCallback callback;


    public ProbeTask(TcpController controller, StateCallback callback) {
        this.controller = controller;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
        	boolean success = false;
        	if(controller.isConnected()){
        		success = TcpController.getInstance().probe(3000, 3);
        	}
            // The result is posted before any reconnect, so the caller hears false at once rather
            // than after the wait.
            MainThreadHandler.send(0, new ProbeResultCallback(this, success));
            if (!success) {
                if (!TcpController.getInstance().isConnecting()) {
                    TcpController.getInstance().connect();
                }
                controller.waitConnected(5000);
            }

        } catch (Throwable t) {
        }
    }
}
