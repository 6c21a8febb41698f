// Stand-in for MobCommons' one-time start-up step (com.mob.commons, Mob's own repository, not served): makes the SDK's folders once.
package app.crash.report;

import android.content.Context;

import app.push.AppEnv;

import java.io.File;

public class StartupInit {

    private static boolean done;

    public static synchronized void init() {
        if (done) {
            return;
        }
        Context context = AppEnv.getContext();
        if (context != null) {
            new File(context.getFilesDir(), "comm/locks").mkdirs();
            done = true;
        }
    }
}
