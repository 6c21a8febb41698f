/*
 * Base for log-producing modules. Construction registers getTag with getSDKVersion as its level,
 * and log forwards to the shared dispatcher. Both abstract methods run before any subclass field
 * initializers.
 */
package app.log.store;

import app.core.tools.logging.LogSink;
import app.net.marker.BoolMarker;
import app.net.marker.LongMarker;

public abstract class LogModule implements LogSink, BoolMarker, LongMarker {
    public LogModule() {
        LogDispatcher.get().setLevel(getTag(), getSDKVersion());
    }

    @Override
    public final void log(String tag, int priority, int level, String detail, String msg) {
        LogDispatcher.get().log(tag, priority, level, detail, msg);
    }

    public abstract String getTag();

    public abstract int getSDKVersion();
}
