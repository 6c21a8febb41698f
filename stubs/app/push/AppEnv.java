// Stand-in for MobSDK's entry class (com.mob.MobSDK, Mob's own repository, not served): the SDK's context and level.
package app.push;

import android.content.Context;

public class AppEnv {

    /**
     * The SDK level the products report; no version of the renamed SDK is known, so it stays 0.
     */
    public static int level;

    /**
     * The running application, taken from the framework like MobSDK does before init.
     */
    public static Context getContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (Throwable t) {
            return null;
        }
    }
}
