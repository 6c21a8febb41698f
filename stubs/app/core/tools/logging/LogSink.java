// Stand-in for MobTools' NLog log-sink type (com.mob.tools.log.NLog), which no served library holds: takes one log line.
package app.core.tools.logging;

public interface LogSink {

    void log(String tag, int priority, int level, String detail, String msg);
}
