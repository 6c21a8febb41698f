// Stand-in for the Mob long-connection SDK's controller (com.mob.mcl), which the repo lacks: keeps one TcpConnection to the
// push server whose address the push SDK sets, sends requests through TcpSender, answers pings and hands pushed messages on.
package net.solvonix;

import app.push.client.log.Logger;
import app.push.client.task.TaskExecutors;

import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class TcpController implements TcpListener {
    /** The ping command; its reply carries the same command and sequence. */
    public static final int CMD_PING = 1;

    /** Who gets the messages the server pushes (commands 9001 and above). */
    public interface PushHandler {
        void onPush(TcpMessage message);
    }

    public static volatile TcpController instance;

    /** Seconds between two pings. */
    public int pingInterval = 240;

    private volatile SocketAddress server;
    public final TcpSender sender = new TcpSender(this);
    private final AtomicBoolean connecting = new AtomicBoolean(false);
    private final Object connectedLock = new Object();
    private final List<PushHandler> handlers = new CopyOnWriteArrayList<>();

    public static TcpController getInstance() {
        if (instance == null) {
            synchronized (TcpController.class) {
                if (instance == null) {
                    instance = new TcpController();
                }
            }
        }
        return instance;
    }

    public void setServer(String host, int port) {
        server = new InetSocketAddress(host, port);
    }

    public void addPushHandler(PushHandler handler) {
        if (!handlers.contains(handler)) {
            handlers.add(handler);
        }
    }

    public boolean isConnected() {
        TcpConnection connection = sender.connection;
        return connection != null && connection.running.get();
    }

    public boolean isConnecting() {
        return connecting.get();
    }

    /**
     * Opens a connection on a worker; a second call while one is being opened does nothing.
     */
    public void connect() {
        if (server == null || !connecting.compareAndSet(false, true)) {
            return;
        }
        TaskExecutors.executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    Socket socket = new Socket();
                    socket.connect(server, 5000);
                    new TcpConnection(socket, TcpController.this);
                } catch (Throwable t) {
                    Logger.getInstance().log(t);
                } finally {
                    connecting.set(false);
                    synchronized (connectedLock) {
                        connectedLock.notifyAll();
                    }
                }
            }
        });
    }

    public boolean waitConnected(long timeoutMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMillis;
        synchronized (connectedLock) {
            while (!isConnected()) {
                long left = end - System.currentTimeMillis();
                if (left <= 0) {
                    return false;
                }
                connectedLock.wait(left);
            }
        }
        return true;
    }

    /**
     * Sends a request and waits for the reply with its sequence; null when none comes in time.
     */
    public TcpMessage request(int command, String body, long timeoutMillis) {
        if (!isConnected()) {
            return null;
        }
        try {
            ResponseFuture future = sender.send(new TcpMessage(command, body));
            return future == null ? null : future.awaitResult(timeoutMillis, TimeUnit.MILLISECONDS);
        } catch (Throwable t) {
            return null;
        }
    }

    /**
     * Pings the server, trying again up to retries more times; true when a reply came.
     */
    public boolean probe(int timeoutMillis, int retries) {
        for (int i = 0; i <= retries; i++) {
            if (request(CMD_PING, null, timeoutMillis) != null) {
                return true;
            }
        }
        return false;
    }

    public void onOpened(TcpConnection connection) {
        TcpConnection old = sender.connection;
        sender.connection = connection;
        connection.remoteAddress = connection.socket.getRemoteSocketAddress();
        if (old != null && old != connection) {
            old.shutdown(false);
        }
        synchronized (connectedLock) {
            connectedLock.notifyAll();
        }
        NetworkMonitor.getInstance().scheduleAlarm();
    }

    public void onMessage(TcpConnection connection, TcpMessage message) {
        for (PushHandler handler : handlers) {
            handler.onPush(message);
        }
    }

    public void onError(TcpConnection connection, Throwable e) {
        Logger.getInstance().log(e);
    }
}
