/*
 * Background check that starts a connection when TcpController reports it neither connected nor
 * connecting, then calls waitConnected(5000); anything thrown is swallowed.
 */
package net.solvonix;

/**
 * 保活检测
 *
 */
public class KeepAliveTask implements Runnable {


    public KeepAliveTask(ConnectCheckCallback callback) {

    }

    @Override
    public void run() {
        try {
            if (!TcpController.getInstance().isConnected()) {
                if (!TcpController.getInstance().isConnecting()) {
                    TcpController.getInstance().connect();
                }
                TcpController.getInstance().waitConnected(5000);
            }
        } catch (Throwable t) {
        }
    }
}
