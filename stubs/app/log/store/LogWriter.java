// Stand-in for MobTools' log collector (com.mob.tools.log.LogsCollector, not served): saves log lines on its own thread; the log server's address is hidden, so the batches it would upload stay stored.
package app.log.store;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import app.android.util.FileNameUtils;
import app.crash.report.ConsentState;
import app.crash.report.LockedFileRunner;
import app.push.AppEnv;
import rx.flow.HandlerFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.HashMap;
import java.util.zip.GZIPOutputStream;

public class LogWriter {

    public static final int MSG_SAVE = 1;
    public static final int MSG_SEND = 2;
    /**
     * Queued lines wait this long before they are saved, and failed saves before they are retried.
     */
    public static final long DELAY = 1000L;

    public final HashMap<String, Integer> modules = new HashMap<String, Integer>();
    public final HashMap<String, Object> retryCounts = new HashMap<String, Object>();
    public Handler handler;

    public static LogWriter create() {
        LogWriter writer = new LogWriter();
        writer.handler = HandlerFactory.create("LogWriter", new LogHandlerCallback(writer));
        return writer;
    }

    public void register(int level, String tag) {
        synchronized (modules) {
            modules.put(tag, level);
        }
    }

    /**
     * Saved a moment later; uploaded with the next immediate line.
     */
    public void writeQueued(int logLevel, int level, String tag, String msg) {
        Message message = new Message();
        message.what = MSG_SAVE;
        message.obj = new Object[]{logLevel, level, tag, msg};
        handler.sendMessageDelayed(message, DELAY);
    }

    /**
     * Saved at once, then everything saved is uploaded.
     */
    public void writeImmediate(int logLevel, int level, String tag, String msg) {
        Message message = new Message();
        message.what = MSG_SAVE;
        message.arg1 = 1;
        message.obj = new Object[]{logLevel, level, tag, msg};
        handler.sendMessage(message);
    }

    public void process(Message msg) {
        Object[] data = (Object[]) msg.obj;
        if (msg.what == MSG_SAVE) {
            LockedFileRunner.run(lockFile(), new SaveLogTask(this, (String) data[2], (Integer) data[1],
                    (String) data[3], Message.obtain(msg)));
            if (msg.arg1 == 1) {
                Message send = new Message();
                send.what = MSG_SEND;
                send.obj = data;
                handler.sendMessage(send);
            }
        } else if (msg.what == MSG_SEND) {
            LockedFileRunner.run(lockFile(), new SendLogTask(this, new String[]{LogStorage.TABLE},
                    (Integer) data[0], (String) data[2]));
        }
    }

    private static File lockFile() {
        return new File(AppEnv.getContext().getFilesDir(), "comm/locks/.nlock");
    }

    public static HashMap<String, Object> getRetryCounts(LogWriter writer) {
        return writer.retryCounts;
    }

    public static void scheduleRetry(LogWriter writer, Message message) {
        writer.handler.sendMessageDelayed(Message.obtain(message), DELAY);
    }

    public static HashMap<String, Object> buildParams(LogWriter writer, int level, String tag) {
        HashMap<String, Object> params = ConsentState.createBaseParams();
        params.put("sdk", tag);
        params.put("sdkver", level);
        return params;
    }

    /**
     * AES with the package name as key, then gzip.
     */
    public static byte[] encrypt(LogWriter writer, String json) throws Throwable {
        Context context = AppEnv.getContext();
        byte[] encrypted = FileNameUtils.aesEncrypt(context.getPackageName(), json);
        ByteArrayOutputStream zipped = new ByteArrayOutputStream();
        GZIPOutputStream out = new GZIPOutputStream(zipped);
        out.write(encrypted);
        out.close();
        return zipped.toByteArray();
    }

    /**
     * The log server's address is hidden in the SDK and not known here, so nothing is sent and
     * the batch stays stored.
     */
    public static boolean sendPayload(LogWriter writer, byte[] payload, boolean gzipped) {
        return false;
    }
}
