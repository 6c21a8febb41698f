/*
 * Base web client for an authorization activity; it caches the session's auth URL and listener at
 * construction and leaves onUrlLoaded to subclasses.
 */
package sdk.auth.ui;

import android.webkit.WebView;

import app.exit.BaseWebViewClient;

public abstract class AuthWebViewClient extends BaseWebViewClient {

	public AuthActivity activity;
	public String authUrl;
	public AuthListener listener;

	public AuthWebViewClient(AuthActivity activity) {
		this.activity = activity;
		AuthSession session = activity.getSession();
		authUrl = session.getAuthUrl();
		listener = session.getListener();
	}

	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		view.stopLoading();

		AuthSession session = activity.getSession();
		AuthListener listener = session.getListener();
		// The activity finishes before the listener is told, and the listener is read again from
		// the session. For example, description "timeout", code -8 and URL u give the message
		// "timeout (-8): u".
		activity.finish();

		if (listener != null) {
			String fmt = description + " (" + errorCode + "): " + failingUrl;
			listener.onError(new Throwable(fmt));
		}
	}

	/** Called when authorize url loaded */
	public abstract void onUrlLoaded(String url);

}
