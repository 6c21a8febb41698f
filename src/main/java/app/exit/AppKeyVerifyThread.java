/*
 * Runs AppKeyVerifier's verification on a background thread, logging any throwable rather than
 * letting it end the thread.
 */
package app.exit;

import sdk.auth.core.log.SdkLogger;

public final class AppKeyVerifyThread extends Thread {
    public void run() {
    	try {
    		AppKeyVerifier.getInstance().verify();
    	} catch (Throwable t) {
    		SdkLogger.getInstance().debug("CheckAppKeyAsyn verify the appkey catch " + t);
    	}
    }
}
