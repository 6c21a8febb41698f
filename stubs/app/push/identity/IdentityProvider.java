// Stands in for the Mob SDK's user identity provider, absent from the repo: an id made once per install and kept in preferences.
package app.push.identity;

import android.content.Context;
import android.content.SharedPreferences;

import app.push.AppEnv;

import java.util.UUID;

public class IdentityProvider {

	public static synchronized String getUserIdentity() {
		SharedPreferences prefs = AppEnv.getContext().getSharedPreferences("mob_identity", Context.MODE_PRIVATE);
		String id = prefs.getString("identity", null);
		if (id == null) {
			id = UUID.randomUUID().toString();
			prefs.edit().putString("identity", id).apply();
		}
		return id;
	}
}
