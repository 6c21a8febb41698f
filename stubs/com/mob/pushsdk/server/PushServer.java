// Stand-in for the Mob push server, which cannot be had here: listens on loopback only and speaks the frames of the repo's
// long-connection code (net.solvonix.TcpMessage). It answers pings, hands out registration ids, keeps aliases, takes grants
// and pushes messages to every connected client.
package com.mob.pushsdk.server;

import net.solvonix.TcpMessage;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class PushServer {
    /** Requests: ping, registration (body: device id, reply: registration id), alias and privacy grant (reply: 0). */
    public static final int PING = 1;
    public static final int REGISTER = 2;
    public static final int ALIAS = 3;
    public static final int GRANT = 5;
    /** Pushes: a custom message and a notification, their body a JSON object. */
    public static final int CUSTOM_MESSAGE = 9001;
    public static final int NOTIFICATION = 9002;

    private final ServerSocket serverSocket;
    private final List<Socket> clients = new CopyOnWriteArrayList<>();
    private final Map<String, String> registrations = new ConcurrentHashMap<>();
    public final Map<Socket, String> aliases = new ConcurrentHashMap<>();
    private volatile int connections;

    public PushServer() throws IOException {
        this(0);
    }

    /** Listens on the given loopback port; 0 takes any free one. */
    public PushServer(int port) throws IOException {
        serverSocket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        Thread acceptor = new Thread(this::accept, "push-server");
        acceptor.setDaemon(true);
        acceptor.start();
    }

    public int getPort() {
        return serverSocket.getLocalPort();
    }

    /** How many connections the server has accepted so far. */
    public int getConnections() {
        return connections;
    }

    public String getAlias() {
        return aliases.isEmpty() ? null : aliases.values().iterator().next();
    }

    private void accept() {
        try {
            while (!serverSocket.isClosed()) {
                Socket client = serverSocket.accept();
                clients.add(client);
                connections++;
                Thread reader = new Thread(() -> serve(client), "push-server-client");
                reader.setDaemon(true);
                reader.start();
            }
        } catch (IOException closed) {
            // the server was closed
        }
    }

    private void serve(Socket client) {
        try {
            InputStream in = client.getInputStream();
            ByteArrayOutputStream pending = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n = in.read(buffer); n != -1; n = in.read(buffer)) {
                pending.write(buffer, 0, n);
                ByteBuffer frames = ByteBuffer.wrap(pending.toByteArray());
                int used = 0;
                for (TcpMessage request : TcpMessage.parseMessages(frames)) {
                    used += 17 + request.length;
                    answer(client, request);
                }
                byte[] all = pending.toByteArray();
                pending.reset();
                pending.write(all, used, all.length - used);
            }
        } catch (IOException dropped) {
            // the client went away
        } finally {
            clients.remove(client);
        }
    }

    private void answer(Socket client, TcpMessage request) throws IOException {
        String reply;
        switch (request.command) {
            case PING:
                reply = null;
                break;
            case REGISTER:
                reply = registrations.computeIfAbsent(String.valueOf(request.body), id -> UUID.randomUUID().toString().replace("-", ""));
                break;
            case ALIAS:
                aliases.put(client, String.valueOf(request.body));
                reply = "0";
                break;
            case GRANT:
                reply = "0";
                break;
            default:
                reply = "-1";
        }
        TcpMessage answer = new TcpMessage(request.command, reply);
        answer.sequence = request.sequence;
        write(client, answer);
    }

    private static synchronized void write(Socket client, TcpMessage message) throws IOException {
        byte[] body = message.body == null ? new byte[0] : message.body.getBytes(StandardCharsets.UTF_8);
        ByteBuffer frame = ByteBuffer.allocate(17 + body.length);
        frame.put((byte) 1).putInt(body.length).putInt(message.command).putLong(message.sequence).put(body);
        OutputStream out = client.getOutputStream();
        out.write(frame.array());
        out.flush();
    }

    /** Sends a message to every connected client. */
    public void push(int command, String body) throws IOException {
        for (Socket client : clients) {
            write(client, new TcpMessage(command, body));
        }
    }

    /** Closes every client connection, as a server that drops them does; it keeps listening. */
    public void dropConnections() throws IOException {
        for (Socket client : clients) {
            client.close();
        }
    }

    public void close() throws IOException {
        dropConnections();
        serverSocket.close();
    }
}
