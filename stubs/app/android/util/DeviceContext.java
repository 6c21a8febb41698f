// Stands in for the Mob SDK's device helper (com.mob.tools.utils.DeviceHelper), absent from the repo.
package app.android.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

public class DeviceContext {
	public static DeviceContext instance;

	public final Context context;

	public DeviceContext(Context context) {
		this.context = context.getApplicationContext();
	}

	public static synchronized DeviceContext getInstance(Context context) {
		if (instance == null) {
			instance = new DeviceContext(context);
		}
		return instance;
	}

	public String getPackageName() {
		return context.getPackageName();
	}

	/** The app's version name, or an empty string when the package manager does not know it. */
	public String getAppVersion() {
		try {
			String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
			return name == null ? "" : name;
		} catch (Throwable t) {
			return "";
		}
	}

	public String getOsVersion() {
		return String.valueOf(Build.VERSION.SDK_INT);
	}

	/** "wifi", "mobile", another connection type's name, or "none" when offline. */
	public String getNetworkType() {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		if (info == null || !info.isConnected()) {
			return "none";
		}
		if (info.getType() == ConnectivityManager.TYPE_WIFI) {
			return "wifi";
		}
		if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
			return "mobile";
		}
		return info.getTypeName().toLowerCase();
	}
}
