// Stand-in for the Mob long-connection SDK's close notice (com.mob.mcl), which the repo lacks: a connection that broke is opened again.
package net.solvonix;

public class ConnectionClosedTask implements Runnable {
    public final TcpController controller;

    public ConnectionClosedTask(TcpController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        new ReconnectTask(controller).run();
    }
}
