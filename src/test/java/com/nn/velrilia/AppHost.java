package com.nn.velrilia;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The start command (see README): runs the app as its host would, prints the screen and saves it as a PNG, then taps
 * the views named in -Dtaps (texts or ids, comma-separated) in order, printing and saving the screen after each.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost {
    @Test
    public void run() {
        Host host = new Host().launch().settle(1500);
        File dir = new File(System.getProperty("screens", "target/screens"));
        System.out.print(host.screen());
        System.out.println("  png: " + host.png(new File(dir, "0.png")));
        int step = 0;
        for (String target : System.getProperty("taps", "").split(",")) {
            if (target.trim().isEmpty()) continue;
            System.out.println("tap " + target.trim());
            host.tap(target.trim()).settle(1500);
            System.out.print(host.screen());
            System.out.println("  png: " + host.png(new File(dir, ++step + ".png")));
        }
    }
}
