// Stands in for the share SDK's static helpers (cn.sharesdk.framework.ShareSDK), absent from the repo: counters, keys and switches.
package app.exit;

import android.net.Uri;
import android.util.Log;

import java.util.HashMap;

public class SdkUtils {
	public static final HashMap<String, Integer> apiVersions = new HashMap<String, Integer>();
	public static final HashMap<Integer, Integer> counters = new HashMap<Integer, Integer>();
	public static volatile boolean logging;
	public static volatile boolean userTagsEnabled;

	/** Records the base version each API method was last called with. */
	public static synchronized void recordApiVersion(String method, int baseVersion) {
		apiVersions.put(method, baseVersion);
	}

	public static void logPair(String key, String value) {
		Log.d("ShareSDK", key + "=" + value);
	}

	/** Joins both parts, each URL-encoded, into one key. */
	public static String encode(String id, String value) {
		return Uri.encode(id) + "." + Uri.encode(value);
	}

	public static synchronized void updateCounter(int counter, int value) {
		Integer old = counters.get(counter);
		counters.put(counter, (old == null ? 0 : old) + value);
	}

	public static void setLogging(boolean active) {
		logging = active;
	}

	public static boolean isUserTagsEnabled() {
		return userTagsEnabled;
	}

	/** Logs the session's name at the given priority while logging is on. */
	public static void log(int priority, Session session) {
		if (logging) {
			Log.println(priority, "ShareSDK", session == null ? "null" : session.getName());
		}
	}
}
