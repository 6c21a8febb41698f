/*
 * SSO authorization screen that asks the session for a handler on create. When none is given, it
 * finishes and reports an error to the listener; otherwise it starts the handler with a fixed
 * request code.
 */
package sdk.auth.ui;

import android.content.Intent;

public class SsoAuthActivity extends SsoActivityBase {
	public AuthCallback callback;
	public SsoHandler handler;

	public void setCallback(AuthCallback callback) {
		this.callback = callback;
	}

	public void onCreate() {
		handler = session.createSsoHandler(this);
		if (handler == null) {
			finish();
			AuthListener listener = session.getListener();
			if (listener != null) {
				String fmt = "Failed to start SSO for "
						+ session.getPlatform().getName();
				listener.onError(new Throwable(fmt));
			}
		} else {
			handler.setRequestCode(32973);
			handler.start();
		}
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Requires onCreate to have produced a handler; when the handler is null, this call and
		// onNewIntent throw.
		handler.handleActivityResult(requestCode, resultCode, data);
	}

	public void onNewIntent(Intent intent) {
		handler.handleNewIntent(intent);
	}
}
