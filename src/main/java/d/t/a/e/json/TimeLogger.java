package d.t.a.e.json;

import android.annotation.SuppressLint;

import app.view.capture.LogUtil;

import java.text.SimpleDateFormat;

public class TimeLogger {
    public static String requestTag = "AcmeRequest";
    public static String enterTag = "AcmeEnter";
    public static TimeLogger instance = null;
    public String datePattern = "yyyy-MM-dd HH:mm:ss";
    @SuppressLint("SimpleDateFormat")
    public SimpleDateFormat dateFormat = new SimpleDateFormat(datePattern);

    /**
     * The null check sits outside the lock and is not repeated inside, so two threads can each
     * create an instance.
     */
    public static TimeLogger getInstance() {
        if (instance == null) {
            synchronized (TimeLogger.class) {
                instance = new TimeLogger();
            }
        }
        return instance;
    }

    public String currentTimestamp() {
        String result = "";
        try {
            // SimpleDateFormat is not thread-safe, and this one instance is shared.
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
