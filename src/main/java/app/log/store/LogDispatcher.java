/*
 * Receives the log calls of every LogModule and forwards each line by broadcast to a separate log
 * app when that app was found installed. It passes the line to LogWriter only if its tag has a
 * stored level. Modules register through setLevel, which stores the level in tagLevels and
 * registers the tag with the writer the first time that tag appears. The shared instance is
 * created lazily. Its constructor checks for the log app once, so an install made later in the
 * process is not noticed.
 */
package app.log.store;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import app.push.AppEnv;
import rx.flow.ErrorReporter;
import app.core.tools.logging.LogSink;
import app.net.marker.LongMarker;
import app.android.util.FileNameUtils;

import java.util.HashMap;

/**
 * Routes the log lines of the registered modules to the log writer and, when the
 * cn.sharesdk.log app is installed, broadcasts them to it as well.
 */
public class LogDispatcher implements LogSink, LongMarker {

    public static LogDispatcher instance;
    /**
     * Maps each tag to its level. Every read and write locks the map itself, because setLevel and
     * log both touch it.
     */
    public final HashMap<String, Integer> tagLevels = new HashMap<String, Integer>();
    public boolean logAppInstalled;
    public LogWriter writer;

    public static synchronized LogDispatcher get() {
        if (instance == null) {
            instance = new LogDispatcher();
        }
        return instance;
    }

    public LogDispatcher() {
        writer=LogWriter.create();
        try {
            Context context = AppEnv.getContext();
            PackageManager pm = context.getPackageManager();
            // The lookup throws when the package is absent, and the catch below turns that into
            // false.
            PackageInfo pkg = pm.getPackageInfo("cn.sharesdk.log",
                    PackageManager.GET_SIGNATURES);
            if (pkg != null) {
                logAppInstalled = true;
            }
        } catch (Throwable t) {
            logAppInstalled = false;// cn.sharesdk.log is not installed.
        }
    }

    public void setLevel(String tag, int level) {
        synchronized (tagLevels) {
            Integer prev = tagLevels.get(tag);
            tagLevels.put(tag, level);
            // Only the first registration of a tag reaches the writer. A later call with the same
            // tag just replaces the stored level.
            if (prev == null && writer != null) {
                writer.register( level, tag);
            }
        }
    }

    @Override
    public final void log(String tag, int priority, int level, String detail, String msg) {
        // The broadcast happens before any tag check, so lines from tags that were never
        // registered still reach the log app.
        sendToLogApp( priority, msg);
        Integer logLevel;
        // MOBTOOLS lines use the level stored under the empty-string key, or -999 when none is
        // stored. So they always pass the null check below.
        if ("MOBTOOLS".equalsIgnoreCase(tag)) {
            synchronized (tagLevels) { logLevel = tagLevels.get(""); }
            if (logLevel == null) {
                logLevel = -999;
            }
        } else {
            synchronized (tagLevels) { logLevel = tagLevels.get(tag); }
        }
        if (logLevel == null) {
            return;
        }
        if ("SHARESDK".equals(tag)) {
            if (!msg.contains("") || !msg.contains("cn.sharesdk.")) {
                return;
            }
        }
        // Level 1 goes to the queued write, and levels 2 and 3 go to the immediate write. Any
        // other level passes every check and is then dropped without being written.
        if (level == 1) {
            writer.writeQueued( logLevel, level, tag, msg);
        } else if (level == 2) {
            writer.writeImmediate(logLevel, level, tag, msg);
        } else if (level == 3) {
            writer.writeImmediate(logLevel, level, tag, msg);
        }
    }

    public final int sendToLogApp( int priority,  String msg) {
        if (AppEnv.getContext() != null && logAppInstalled) {
            try {
                Intent intent = new Intent();
                intent.setPackage("cn.sharesdk.log");
                String packageName = AppEnv.getContext().getPackageName();
                intent.putExtra("package", packageName);
                intent.putExtra("priority", priority);
                // The message is passed through FileNameUtils.aesEncrypt, with this app's package
                // name as the first argument, before it is attached.
                intent.putExtra("msg", FileNameUtils.aesEncrypt(packageName, msg));
                AppEnv.getContext().sendBroadcast(intent);
            } catch (Throwable t) {
                ErrorReporter.getInstance().reportError(t);
            }
        }
        return 0;
    }
}
