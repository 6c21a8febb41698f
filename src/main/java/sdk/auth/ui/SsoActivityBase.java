/*
 * Helper that stores an AuthSession and shows itself from the app context through the superclass
 * show; its own public show always throws, so startAuth, which sets the session first, is the
 * entry point.
 */
package sdk.auth.ui;

import android.content.Context;
import android.content.Intent;

import app.push.AppEnv;
import app.push.tools.AuthorizeHelper;

public class SsoActivityBase extends AuthorizeHelper {

	public AuthSession session;

	public void startAuth(AuthSession session) {
		this.session = session;
		Context context = AppEnv.getContext();
		super.show(context, null);
	}

	@Override
	public void show(Context context, Intent intent) {
		throw new RuntimeException("This method is deprecated, use show(AuthorizeHelper, Intent) instead");
	}

	public AuthSession getSession() {
		return session;
	}
}
