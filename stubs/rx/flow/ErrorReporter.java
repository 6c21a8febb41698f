// Stand-in for MobTools' MobLog (com.mob.tools.MobLog), the SDK's error log, which no served library holds: it writes to logcat.
package rx.flow;

import android.util.Log;

public class ErrorReporter {

    private static final String TAG = "MobLog";

    private static ErrorReporter instance;

    public static synchronized ErrorReporter getInstance() {
        if (instance == null) {
            instance = new ErrorReporter();
        }
        return instance;
    }

    public void report(Throwable t) {
        Log.w(TAG, t);
    }

    public void warn(Throwable t) {
        Log.w(TAG, t);
    }

    public void logWarning(Throwable t) {
        Log.w(TAG, t);
    }

    public void reportWarning(Throwable t) {
        Log.w(TAG, t);
    }

    public void error(Throwable t) {
        Log.e(TAG, "", t);
    }

    public void reportError(Throwable t) {
        Log.e(TAG, "", t);
    }

    public void reportErrorFormat(Throwable t, String format, Object... args) {
        Log.e(TAG, String.format(format, args), t);
    }

    public void info(String format, Object... args) {
        Log.i(TAG, String.format(format, args));
    }

    public void log(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }
}
