/*
 * Static logging front end that prefixes messages with the current thread id and an optional tag,
 * drops those below a numeric level, and passes the rest to a replaceable Logger (by default one
 * writing to Android's Log). Each helper uses a fixed level: verbose 0, debug 1, info 2, warn and
 * error 4. startTiming and endTiming share two ID-keyed maps to report elapsed milliseconds, and
 * they record only while the level is 1 or lower.
 */
package d.x.a.log;

import android.content.Context;
import android.util.Log;

import sdk.push.core.EnvironmentUtils;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class LogUtil {
    /**
     * Only init sets this, and only to true; printInfo reads it to choose its output path.
     */
    public static boolean debugMode;
    /**
     * Minimum level a message needs to be emitted; it starts at 2, so verbose and debug output is
     * dropped by default.
     */
    public static int level;
    public static Logger logger;
    public static String tag;
    public static AtomicInteger idCounter;
    public static final Integer INVALID_ID;
    public static final HashMap<Integer, String> taskNames;
    public static final HashMap<Integer, Long> startTimes;
    public static Context context;

    public static int getLevel() {
        return level;
    }
    public static String getTag() { return tag; }
    public static String formatWithThreadId(String content) { return getThreadPrefix() + content; }
    public static String formatTag(String tag, String content) {
        return "[" + tag + "] " + content;
    }
    public static void setLevel(int newLevel) {
        // A value outside 0 to 5 is reported at info level and then stored all the same.
        if (0 > newLevel || newLevel > 5) {
            log(2, "set log level as " + newLevel);
        }
        LogUtil.level = newLevel;
    }
    public static void log(int level, String content) {
        // Messages at or above the threshold pass, so with the default 2, log(1, ...) is ignored
        // while log(4, ...) goes out.
        if (level >= LogUtil.level) {
            logger.log(content);
        }
    }
    public static void log(int level, String content, Throwable th) {
        if (level >= LogUtil.level) {
            logger.error(content, th);
        }
    }
    public static void log(int level, Throwable th) {
        if (level >= LogUtil.level) {
            logger.error("", th);
        }
    }
    public static void init(Context context) {
        LogUtil.context = context;
        if (EnvironmentUtils.isDebugMode(context)) {
            debugMode = true;
        }
    }
    public static void setLogger(Logger logger) {
        LogUtil.logger = logger;
    }
    public static void verbose(String content) {
        log(0, formatWithThreadId(content));
    }
    public static void debug(String content) {
        log(1, formatWithThreadId(content));
    }
    public static void info(String content) {
        log(2, formatWithThreadId(content));
    }
    public static void infoWithTag(String tag, String content) {
        log(2, formatTagWithThread(tag, content));
    }
    public static void warn(String content) {
        log(4, formatWithThreadId(content));
    }
    public static void error(Throwable th) {
        log(4, th);
    }
    public static void error(String content, Throwable th) {
        log(4, formatWithThreadId(content), th);
    }
    public static void printInfo(String msg) {
        if (debugMode) {
            info(msg);
        } else {
            // Outside debug mode this skips both the level filter and the logger, writing straight
            // to Android's info log under the process tag.
            Log.i(tag, formatWithThreadId(msg));
        }
    }
    /**
     * Starts timing the given task, specified by its name.
     * @return ID that is used to stop timing.
     */
    public static synchronized Integer startTiming(String name) {
        // Below this level no timing is recorded, and callers get INVALID_ID, which endTiming then
        // ignores.
        if (LogUtil.level <= 1) {
            // The counter starts at 1 and is incremented first, so the first ID is 2 and never
            // equals -1.
            Integer newId = idCounter.incrementAndGet();
            startTimes.put(newId, System.currentTimeMillis());
            taskNames.put(newId, name);
            logger.log(name + " starts");
            return newId;
        }
        return INVALID_ID;
    }
    /**
     * Ends the timing of an event specified by the ID returned from start method.
     * If the ID is invalid or has ended, nothing happens.
     * @see LogUtil#startTiming
     */
    public static synchronized void endTiming(Integer id) {
        if (LogUtil.level > 1) return;
        // Unknown IDs, already ended IDs and INVALID_ID return here, so ending the same ID twice
        // does nothing.
        if (!startTimes.containsKey(id)) return;
        long startTime = startTimes.remove(id);
        String name = taskNames.remove(id);
        // For example, a start at 1000 ms and an end at 1250 ms logs "name ends in 250 ms".
        long pastTime = System.currentTimeMillis() - startTime;
        logger.log(name + " ends in " + pastTime + " ms");
    }
    public static String getThreadPrefix() {
        StringBuilder builder = new StringBuilder();
        // With thread id 12, formatTagWithThread("Net", "x") yields "[Tid:12] [Net] x".
        builder.append("[Tid:").append(Thread.currentThread().getId()).append("] ");
        return builder.toString();
    }
    public static String formatTagWithThread(String tag, String content) {
        return getThreadPrefix() + formatTag(tag, content);
    }

    static {
        tag = "XMPush-" + android.os.Process.myPid();
        level = 2;
        // The tag must already be set here because the AndroidLogger constructor copies it through
        // getTag.
        logger = new AndroidLogger();
        startTimes = new HashMap<>();
        taskNames = new HashMap<>();
        INVALID_ID = -1;
        idCounter = new AtomicInteger(1);
    }

    // 调用Android系统的Log API来输出日志
    static class AndroidLogger implements Logger {
        public String tag;
        public AndroidLogger() {
            // The tag is copied once, so later changes to LogUtil.tag reach this logger only
            // through setTag.
            this.tag = getTag();
        }
        @Override
        public void setTag(String tag) {
            this.tag = tag;
        }
        @Override
        public void log(String content) {
            Log.v(tag, content);
        }
        @Override
        public void error(String content, Throwable th) {
            Log.v(tag, content, th);
        }
    }
}
