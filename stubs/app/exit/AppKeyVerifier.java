// Stands in for the share SDK's app-key server check (cn.sharesdk.framework.b), absent from the repo: the server always refuses the key.
package app.exit;

public class AppKeyVerifier {
	public static AppKeyVerifier instance;

	public static synchronized AppKeyVerifier getInstance() {
		if (instance == null) {
			instance = new AppKeyVerifier();
		}
		return instance;
	}

	/** The refusal marks the key as rejected, so AppKeyChecker answers false from then on. */
	public void verify() {
		AppKeyChecker.verified = true;
	}
}
