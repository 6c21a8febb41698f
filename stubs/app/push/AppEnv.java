// Stand-in for MobSDK's entry class (com.mob.MobSDK, Mob's own repository, not served): the SDK's context and level.
package app.push;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.util.HashMap;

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

    /** The app key the manifest declares as meta-data "Mob-AppKey", or null when there is none. */
    public static String getAppKey() {
        try {
            Context context = getContext();
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData == null ? null : info.metaData.getString("Mob-AppKey");
        } catch (Throwable t) {
            return null;
        }
    }

    /** What a statistics report carries: the app key and the package. */
    public static HashMap<String, Object> getReportData() {
        HashMap<String, Object> data = new HashMap<String, Object>();
        data.put("appkey", getAppKey());
        data.put("apppkg", getContext().getPackageName());
        return data;
    }
}
