// Stand-in for MobSDK's entry class (com.mob.MobSDK, Mob's own repository, not served): the app secret from the manifest.
package app.push;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class PushSdk {

    public static Context getContext() {
        return AppEnv.getContext();
    }

    /**
     * The "Mob-AppSecret" meta-data of the manifest, or null when none is set.
     */
    public static String getSecretKey() {
        try {
            Context context = getContext();
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData == null ? null : info.metaData.getString("Mob-AppSecret");
        } catch (Throwable t) {
            return null;
        }
    }
}
