package com.nn.velrilia;

import android.os.Environment;

import com.mob.pushsdk.server.PushServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.File;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * The start command (see README): starts the push server stand-in where the manifest's Mob-PushServer points, runs
 * the app as its host would, playing the user and the other apps (see Host.asUser; -Dphoto is the photo a gallery or
 * camera gives), prints the screen and saves it as a PNG. -Dpush has the server send that notification after the
 * launch. Then it takes the steps in -Dtaps (comma-separated) in order, printing and saving the screen after each: a
 * view's text or id is tapped, id=text types into that field, back presses back, wait lets 5 seconds pass.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost {
    private static PushServer pushServer;

    /** Runs before the Application is created, whose onCreate submits the privacy grant to the push server. */
    @BeforeClass
    public static void startPushServer() throws Exception {
        // Finds the port in the manifest's Mob-PushServer meta-data, taking what follows the last
        // colon, e.g. a value ending in ":7070" gives 7070.
        NodeList metaData = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new File("src/main/AndroidManifest.xml")).getElementsByTagName("meta-data");
        for (int i = 0; i < metaData.getLength(); i++) {
            Element entry = (Element) metaData.item(i);
            if (entry.getAttribute("android:name").equals("Mob-PushServer")) {
                String server = entry.getAttribute("android:value");
                // Without such an entry no server is started and pushServer stays null.
                pushServer = new PushServer(Integer.parseInt(server.substring(server.lastIndexOf(':') + 1)));
            }
        }
    }

    @AfterClass
    public static void stopPushServer() throws Exception {
        // pushServer is null when the manifest names no push server.
        if (pushServer != null) pushServer.close();
    }

    @Test
    public void run() throws Exception {
        // the phone's shared storage is mounted, as on a device
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        String photo = System.getProperty("photo");
        Host host = new Host().asUser(photo == null ? null : new File(photo)).launch().settle(1500);
        String push = System.getProperty("push");
        if (push != null) {
            // Waits up to 100 rounds of 50 ms for the app to set its alias before pushing.
            for (int i = 0; i < 100 && pushServer.getAlias() == null; i++) host.settle(50);
            pushServer.push(PushServer.NOTIFICATION, push);
            host.settle(500);
        }
        System.out.println("push server: " + pushServer.getConnections() + " connection(s), alias " + pushServer.getAlias());
        File dir = new File(System.getProperty("screens", "target/screens"));
        int step = 0;
        // 0.png is the screen after launch; the run stops early if the app has already closed.
        if (show(host, new File(dir, "0.png"))) return;
        // An empty or missing taps property yields one empty entry, and blank entries between
        // commas are skipped.
        for (String entry : System.getProperty("taps", "").split(",")) {
            String target = entry.trim();
            if (target.isEmpty()) continue;
            System.out.println("> " + target);
            if (target.equals("wait")) {
                host.settle(5000);
            } else {
                // Splits at the first '=', so the typed text may itself contain '='.
                if (target.equals("back")) host.back();
                else if (target.contains("=")) host.type(target.substring(0, target.indexOf('=')), target.substring(target.indexOf('=') + 1));
                else host.tap(target);
                host.settle(1500);
            }
            // Screens are numbered 1.png, 2.png and so on, counting only the entries actually
            // taken.
            if (show(host, new File(dir, ++step + ".png"))) return;
        }
    }

    /** Prints the screen and saves it; true when no activity is left, the app having closed. */
    private static boolean show(Host host, File png) {
        if (host.front() == null) {
            System.out.println("the app has closed: no activity is left");
            return true;
        }
        System.out.print(host.screen());
        System.out.println("  png: " + host.png(png));
        return false;
    }
}
