// Stands in for the share SDK's core (the implementation class that owns the wrapped platform listener), absent from the repo.
package app.exit;

import app.android.util.JsonCodec;

import java.util.HashMap;

public class AuthManager {
	public static AuthManager instance;

	public SessionListener listener;
	public volatile boolean tracking;

	public static synchronized AuthManager getInstance() {
		if (instance == null) {
			instance = new AuthManager();
		}
		return instance;
	}

	public static void setListener(AuthManager owner, SessionListener listener) {
		owner.listener = listener;
	}

	public static SessionListener getListener(AuthManager owner) {
		return owner.listener;
	}

	/** JSON of the platform's name, id and version. */
	public static String getPlatformInfo(AuthManager owner, Session session) {
		HashMap<String, Object> info = new HashMap<String, Object>();
		info.put("name", session.getName());
		info.put("id", session.getId());
		info.put("version", session.getVersion());
		return new JsonCodec().toJson(info);
	}

	public void setTracking(boolean tracking) {
		this.tracking = tracking;
	}
}
