/*
 * Base for platform SSO flows: it keeps the activity and the session's callback, takes the request
 * code set before start, and ignores results and new intents unless a subclass overrides them.
 */
package sdk.auth.ui;

import android.content.Intent;

public abstract class SsoHandler {

	public SsoAuthActivity activity;
	public AuthCallback callback;
	public int requestCode;

	public SsoHandler(SsoAuthActivity activity) {
		this.activity = activity;
		this.callback = activity.getSession().getCallback();
	}

	public void setRequestCode(int requestCode) {
		this.requestCode = requestCode;
	}

	public void handleActivityResult(int requestCode, int resultCode, Intent data) {

	}

	public void handleNewIntent(Intent intent) {

	}

	public abstract void start();
}
