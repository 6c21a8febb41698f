// Stand-in for the Mob long-connection SDK's logger (com.mob.mcl), which the repo lacks: writes through the SDK's error log, rx.flow.ErrorReporter.
package app.push.client.log;

import rx.flow.ErrorReporter;

public class Logger {
    private static final Logger instance = new Logger();

    public static Logger getInstance() {
        return instance;
    }

    public void log(String msg) {
        ErrorReporter.getInstance().log(msg);
    }

    public void log(Throwable t) {
        ErrorReporter.getInstance().warn(t);
    }
}
