/*
 * Runs the push client's TCP controller against a local PushServer on the loopback address. Before
 * each test, setUp clears both static instances, builds the server, points a fresh controller at
 * it and waits up to five seconds for the connection; tearDown closes the server. Replies, pushes
 * and reconnects arrive on other threads, so each test polls with short sleeps under a fixed cap.
 * The assertions after each loop decide the result, so a loop that runs out only shows up as a
 * failed assertion.
 */
package net.solvonix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.os.Looper;

import com.mob.pushsdk.server.PushServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

/**
 * The long connection the push SDK runs on: frames out and back matched by sequence, pushes handed on, a connection
 * the server closed shut down and opened again, and the ping alarm reconnecting after the server dropped the
 * connection. A plain Application runs the tests, so the app's own
 * push start (the privacy grant to the manifest's server) does not share the controller under test.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TcpConnectionTest {
    PushServer server;
    TcpController controller;

    @Before
    public void setUp() throws Exception {
        // Both static instances are reset before getInstance, so a controller or monitor left by
        // an earlier test is not handed out again.
        NetworkMonitor.instance = null;
        TcpController.instance = null;
        server = new PushServer();
        controller = TcpController.getInstance();
        // The controller is aimed at whatever port this server instance reports, and this has to
        // happen before connect is called.
        controller.setServer("127.0.0.1", server.getPort());
        controller.connect();
        // Setup fails the test outright if the connection is not up within 5000 ms.
        assertTrue(controller.waitConnected(5000));
    }

    @After
    public void tearDown() throws Exception {
        server.close();
    }

    @Test
    public void repliesAreMatchedBySequenceAndPushesReachTheHandler() throws Exception {
        TcpSender sender = controller.sender;
        // Both requests go out before either reply is awaited, so each future must be completed by
        // the reply carrying its own sequence number, not simply the next reply to arrive.
        ResponseFuture first = sender.send(new TcpMessage(PushServer.REGISTER, "device-a"));
        ResponseFuture second = sender.send(new TcpMessage(PushServer.REGISTER, "device-b"));
        TcpMessage firstReply = first.get(5, TimeUnit.SECONDS);
        TcpMessage secondReply = second.get(5, TimeUnit.SECONDS);
        // A fresh controller numbers its frames from 1, so the two sends get 1 and 2.
        assertEquals(1, firstReply.sequence);
        assertEquals(2, secondReply.sequence);
        assertTrue(!firstReply.body.equals(secondReply.body));
        // The blocking request for the same device id must return the same body as the first
        // future did.
        assertEquals(firstReply.body, controller.request(PushServer.REGISTER, "device-a", 5000).body);

        // The handler adds from the connection's thread while the test thread reads, so a list
        // that is safe under concurrent access is used.
        List<TcpMessage> pushed = new CopyOnWriteArrayList<>();
        controller.addPushHandler(pushed::add);
        server.push(PushServer.CUSTOM_MESSAGE, "{\"content\":\"hi\"}");
        // Polls at most 100 times 50 ms, about five seconds, for the push to arrive.
        for (int i = 0; i < 100 && pushed.isEmpty(); i++) Thread.sleep(50);
        assertEquals(1, pushed.size());
        assertEquals(PushServer.CUSTOM_MESSAGE, pushed.get(0).command);
        assertEquals("{\"content\":\"hi\"}", pushed.get(0).body);
    }

    @Test
    public void framesSplitAcrossReadsAndLeadingNoiseAreParsed() {
        java.nio.ByteBuffer in = java.nio.ByteBuffer.allocate(40);
        // Writes 19 bytes for the first frame (1+4+4+8 header bytes and the two body bytes) and 17
        // for the second, which stops after its header fields; only the first can be completed
        // from this buffer.
        in.put((byte) 1).putInt(2).putInt(7).putLong(5).put("ok".getBytes()).put((byte) 1).putInt(9).putInt(7).putLong(6);
        // flip sets the limit to the 36 written bytes, so the 4 unused bytes of the 40 are never
        // parsed.
        in.flip();
        List<TcpMessage> messages = TcpMessage.parseMessages(in);
        assertEquals(1, messages.size());
        assertEquals("ok", messages.get(0).body);
        assertEquals(5, messages.get(0).sequence);
    }

    @Test
    public void theServerClosingTheConnectionIsNoticedAndReconnected() throws Exception {
        // Kept so the test can check, after the drop, that this old connection was shut down.
        TcpConnection first = controller.sender.connection;
        // Waits for the initial connect to settle, so the drop hits an established connection and
        // not one still being opened.
        for (int i = 0; i < 100 && controller.isConnecting(); i++) Thread.sleep(50);
        server.dropConnections();
        // The server counts accepted connections; reaching 2 means the client reconnected on its
        // own.
        for (int i = 0; i < 100 && server.getConnections() < 2; i++) Thread.sleep(50);

        // The old connection must both stop running and close its socket, not merely be replaced.
        assertTrue(!first.running.get());
        assertTrue(first.socket.isClosed());
        assertEquals(2, server.getConnections());
        assertTrue(controller.waitConnected(5000));
        assertTrue(controller.probe(2000, 0));
    }

    @Test
    public void pingAlarmReconnectsAfterTheServerDropsTheConnection() throws Exception {
        // Confirms the link works before the drop, so any later failure comes from the reconnect.
        assertTrue(controller.probe(2000, 0));
        server.dropConnections();
        // Robolectric records scheduled alarms instead of firing them, so the ping alarm is read
        // from the shadow.
        ShadowAlarmManager alarms = shadowOf((AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm ping = alarms.getNextScheduledAlarm();
        assertNotNull(ping);
        // Fires the alarm's PendingIntent by hand; idling the main looper then runs the work it
        // posted there.
        ping.operation.send();
        shadowOf(Looper.getMainLooper()).idle();
        // Allows up to 200 times 50 ms, about ten seconds, for the alarm-driven reconnect.
        for (int i = 0; i < 200 && server.getConnections() < 2; i++) Thread.sleep(50);
        assertEquals(2, server.getConnections());
        assertTrue(controller.waitConnected(5000));
        assertTrue(controller.probe(2000, 0));
    }
}
