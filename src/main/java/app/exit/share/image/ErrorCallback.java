/*
 * Callback that reports either a failure with its action code or a string result.
 */
package app.exit.share.image;

public interface ErrorCallback {
	void onError(Throwable t, int action);

	void onResult(String data);
}
