/*
 * The tests share one loopback PushServer on port 7070 for the whole class and read the app's
 * progress from Robolectric's captured log, polling with waitFor while the main looper runs. The
 * first two tests wait for the alias callback, so registration has finished before they assert.
 * The last closes the server to reach the failure branch and starts a new one in finally, so later
 * tests and the class teardown still find one.
 */
package app.push2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;

import app.deviceid.DeviceIdManager;

import com.mob.MobSDK;
import com.mob.pushsdk.server.PushServer;

import net.solvonix.NetworkMonitor;
import net.solvonix.TcpController;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * Push as MyApplication starts it: the privacy grant through PrivacyCallback, the registration id and the alias,
 * and messages from the loopback push server (on the port the manifest's Mob-PushServer setting names) reaching
 * PushReceiver.
 */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    /**
     * Static so BeforeClass and AfterClass can manage it; the failure test replaces it.
     */
    static PushServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Both singletons are cleared before the server starts, so the app must build a fresh
        // controller and monitor instead of holding ones from earlier in the process.
        TcpController.instance = null;
        NetworkMonitor.instance = null;
        server = new PushServer(7070);
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.close();
    }

    /**
     * True when any captured log message contains the text; entries with a null message are
     * skipped.
     */
    static boolean logged(String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.msg != null && item.msg.contains(text)) return true;
        }
        return false;
    }

    static void waitFor(String text) throws InterruptedException {
        // Up to 200 rounds of 50 ms, about 10 seconds, idling the main looper each round so posted
        // callbacks run; the final assert names the awaited text when it fails.
        for (int i = 0; i < 200 && !logged(text); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("log: " + text, logged(text));
    }

    @Test
    public void startGrantsRegistersAndSetsTheAlias() throws Exception {
        waitFor("隐私协议onComplete");
        waitFor("RegistrationId:");
        assertTrue(!logged("RegistrationId:null"));
        waitFor("onAliasCallback");
        // Besides the callback itself, the log must hold the p3:0 entry.
        assertTrue(logged("p3:0"));
        // The alias is this device's own id, not one literal shared by every device.
        assertNotNull(DeviceIdManager.getDeviceId());
        assertEquals(DeviceIdManager.getDeviceId(), server.getAlias());
    }

    @Test
    public void serverMessagesReachPushReceiver() throws Exception {
        waitFor("onAliasCallback");
        // The custom message posts no notification, so the single notification counted below comes
        // from the second push, which carries a title, content and an extras map.
        server.push(PushServer.CUSTOM_MESSAGE, "{\"content\":\"hello\"}");
        waitFor("onCustomMessageReceive");
        server.push(PushServer.NOTIFICATION, "{\"title\":\"今日运势\",\"content\":\"大吉\",\"extras\":{\"page\":\"fortune\"}}");
        waitFor("onNotifyMessageReceive");
        assertTrue(logged("this.title:今日运势"));
        assertTrue(logged("{page=fortune}"));

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Exactly one notification is shown, and its text is the pushed content.
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("大吉", shadowOf(shown).getContentText().toString());
        // Sending the content intent plays the user opening the notification, which must reach the
        // opened callback.
        shown.contentIntent.send();
        waitFor("onNotifyMessageOpenedReceive");
    }

    @Test
    public void grantWithoutTheServerReachesTheFailureBranch() throws Exception {
        waitFor("onAliasCallback");
        // Dropping connections and clearing the controller means the next grant must open a new
        // connection, which fails with the server closed.
        server.dropConnections();
        TcpController.instance = null;
        server.close();
        try {
            MobSDK.submitPolicyGrantResult(true, new PrivacyCallback());
            waitFor("隐私协议onFailure");
        } finally {
            // A new server on the same port is there again for later tests and for stopServer.
            server = new PushServer(7070);
        }
    }
}
