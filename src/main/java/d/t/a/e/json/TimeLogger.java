package d.t.a.e.json;

import android.annotation.SuppressLint;

import app.view.capture.LogUtil;

import java.text.SimpleDateFormat;

public class TimeLogger {
    public static String requestTag = "AcmeRequest";
    public static String enterTag = "AcmeEnter";
    public static volatile TimeLogger instance = null;
    public String datePattern = "yyyy-MM-dd HH:mm:ss";
    @SuppressLint("SimpleDateFormat")
    public SimpleDateFormat dateFormat = new SimpleDateFormat(datePattern);

    /**
     * The null check is repeated inside the lock, so only one instance is ever created.
     */
    public static TimeLogger getInstance() {
        if (instance == null) {
            synchronized (TimeLogger.class) {
                if (instance == null) {
                    instance = new TimeLogger();
                }
            }
        }
        return instance;
    }

    public synchronized String currentTimestamp() {
        String result = "";
        try {
            // SimpleDateFormat is not thread-safe, so this shared instance is used under the lock.
            result = dateFormat.format(System.currentTimeMillis());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * LogUtil takes the message first and the tag second.
     */
    public void log(String tag, String msg) {
        LogUtil.Companion.print(msg, tag);
    }
}
