// Stands in for the Mob SDK's static entry (com.mob.MobSDK), which came with the Mob jar the repo lacks; only what the share and common pieces call.
package app.push;

import android.app.ActivityThread;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.util.HashMap;

public class AppEnv {

	/** The SDK level the products report; no version of the renamed SDK is known, so it stays 0. */
	public static int level;

	/** The running application, as the SDK's own init would have kept it. */
	public static Context getContext() {
		return ActivityThread.currentApplication();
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
