/*
 * Opens an auth page through AuthActivity.startAuth, then builds the activity that start launched,
 * taken from the shadow application's started intents. It feeds a WebView load error to an
 * AuthWebViewClient and checks that the host activity finishes and the listener's onError gets the
 * formatted message.
 */
package sdk.auth.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import app.exit.Session;
import app.push.tools.AuthorizeHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AuthWebViewClientTest {

	@Test public void loadErrorFinishesThePageAndReportsTheError() {
		final Throwable[] error = new Throwable[1];
		final AuthListener listener = new AuthListener() {
			public void onComplete(Bundle values) {}
			public void onCancel() {}
			public void onError(Throwable t) {
				error[0] = t;
			}
		};
		AuthActivity page = new AuthActivity();
		page.startAuth(new AuthSession() {
			public Session getPlatform() { return null; }
			public String getAuthUrl() { return "https://auth.example/authorize"; }
			public String getRedirectUrl() { return "https://auth.example/callback"; }
			public AuthListener getListener() { return listener; }
			public AuthCallback getCallback() { return null; }
			// Returning null leaves the client to the test, which builds its own below.
			public AuthWebViewClient createWebViewClient(AuthActivity activity) { return null; }
			public SsoHandler createSsoHandler(SsoAuthActivity activity) { return null; }
		});
		Activity host = Robolectric.buildActivity(AuthorizeHelper.Shell.class,
				shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();

		AuthWebViewClient client = new AuthWebViewClient(page) {
			public void onUrlLoaded(String url) {}
		};
		// Arguments are the error code, its description and the failing URL. The expected message
		// combines them as "description (code): url".
		client.onReceivedError(new WebView(host), -2, "net::ERR_NAME_NOT_RESOLVED", "https://auth.example/callback");

		assertTrue(host.isFinishing());
		assertEquals("net::ERR_NAME_NOT_RESOLVED (-2): https://auth.example/callback", error[0].getMessage());
	}
}
