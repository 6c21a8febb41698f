/*
 * Receives the outcome of an authorization: completed values, an error, or cancellation.
 */
package sdk.auth.ui;

import android.os.Bundle;

public interface AuthCallback {

	public void onComplete(Bundle values);

	public void onError(Throwable t);

	public void onCancel();

}
