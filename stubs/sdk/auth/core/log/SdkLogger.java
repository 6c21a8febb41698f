// Stands in for the share SDK's logger (cn.sharesdk.framework.utils.SSDKLog), absent from the repo: writes to Logcat.
package sdk.auth.core.log;

import android.util.Log;

public class SdkLogger {
	public static final String TAG = "ShareSDK";
	public static SdkLogger instance;

	public static synchronized SdkLogger getInstance() {
		if (instance == null) {
			instance = new SdkLogger();
		}
		return instance;
	}

	public void debug(String message) {
		Log.d(TAG, message);
	}

	public void error(Throwable t) {
		Log.e(TAG, "", t);
	}

	public void warn(Throwable t) {
		Log.w(TAG, t);
	}

	public void log(String tag, String message) {
		Log.d(tag, message);
	}
}
