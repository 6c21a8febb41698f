/*
 * Executor task that calls connect on the TcpController singleton unless it is already connecting,
 * then calls waitConnected(5000) on the given controller; errors are dropped.
 */
package net.solvonix;

public class ReconnectTask implements Runnable {

    public final TcpController controller;

    public ReconnectTask(TcpController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        try {
            if (!TcpController.getInstance().isConnecting()) {
                TcpController.getInstance().connect();
            }
            controller.waitConnected(5000);

        } catch (Throwable t) {
        }
    }
}
