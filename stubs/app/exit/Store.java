// Stands in for the share SDK's per-platform store (cn.sharesdk.framework.PlatformDb), absent from the repo: values kept in preferences.
package app.exit;

import android.content.Context;
import android.content.SharedPreferences;

import app.push.AppEnv;

public class Store {
	public final Session session;

	public Store(Session session) {
		this.session = session;
	}

	/** Opened on use, since the session's name is not ready while its fields are set up. */
	private SharedPreferences prefs() {
		return AppEnv.getContext().getSharedPreferences("cn_sharesdk_weibodb_" + session.getName() + "_" + session.getVersion(), Context.MODE_PRIVATE);
	}

	public String get(String key) {
		return prefs().getString(key, null);
	}

	public void put(String key, String value) {
		prefs().edit().putString(key, value).apply();
	}

	public String getUserId() {
		return get("userID");
	}

	public void clear() {
		prefs().edit().clear().apply();
	}
}
