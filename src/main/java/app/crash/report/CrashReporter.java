/*
 * Collects error and status log entries into an in-memory batch and uploads them to a reporting
 * endpoint, falling back to numbered cache files when an upload or batch overflow requires it.
 * reportError and setStatus hand entries to enqueueLog, which posts message 1 to the handler;
 * handleMessage appends the entry to pendingErrors and schedules message 2, which sends the batch
 * and then any cached files. Nothing is queued or scheduled while ConsentState reports disabled,
 * and sending happens only when it reports agreed.
 */
package app.crash.report;

import android.os.Handler;
import android.os.Message;

import app.push.AppEnv;
import app.push.HttpPoster;
import rx.flow.ErrorReporter;
import rx.flow.HandlerFactory;
import app.android.util.DeviceContext;
import app.android.util.MediaUtil;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.UnknownHostException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;

public class CrashReporter implements Handler.Callback {

	public static final String reportUrl = Strings.get("");
	public static CrashReporter instance;

	public SimpleDateFormat dateFormat;
	/**
	 * Current batch: a session id entry plus a "list" of per-entry maps, filled and flushed from
	 * handleMessage.
	 */
	public HashMap<String, Object> pendingErrors;
	public Handler handler;
	public HttpPoster httpClient;

	public String sessionId;
	/**
	 * Starts at -1 and is stamped into every queued entry, so entries record the status current
	 * when they were queued.
	 */
	public int status;

	public CrashReporter() {
		dateFormat = new SimpleDateFormat("");
		pendingErrors = new HashMap<String, Object>();
		sessionId = null;
		try {
			UUID uuid = UUID.randomUUID();
			sessionId = uuid.toString();
		} catch (Throwable t) {
			ErrorReporter.getInstance().warn(t);
		}
		status = -1;
		handler = HandlerFactory.create("", this);
	}

	public static synchronized CrashReporter getInstance() {
		if (instance == null) {
			instance = new CrashReporter();
		}
		return instance;
	}

	private synchronized int getStatus() {
		return status;
	}

	public synchronized void setStatus(int status) {
		this.status = status;
		// Only these statuses also queue an entry, with collectProp 8 and the status as its
		// message; other values are just stored. The field is set first, so the entry carries the
		// new status.
		switch (status) {
			case 1:
			case 4:
			case 17:
			case 18:
			case 19:
			case 20:
				this.enqueueLog(8, null, "" + status);
				break;
		}

	}

	public synchronized void reportError(int collectProp, Throwable t) {
		enqueueLog(collectProp, t, null);
	}

	/**
	 * Local logging through ErrorReporter happens before the consent check, so it still occurs
	 * when reporting is disabled.
	 */
	private synchronized void enqueueLog(int collectProp, Throwable t, String msg) {
		if (t == null) {
			ErrorReporter.getInstance().log(msg);
		} else {
			ErrorReporter.getInstance().warn(t);
		}
		if (ConsentState.isDisabled()) {
			return;
		}
		Message message = new Message();
		message.what = 1;
		// Payload order is read by index in handleMessage: time, throwable or message,
		// collectProp, status.
		message.obj = new Object[]{System.currentTimeMillis(), t == null ? msg : t, collectProp, getStatus()};
		handler.sendMessage(message);
	}

	@Override
	public boolean handleMessage(Message msg) {
		try {
			switch (msg.what) {
				case 1: {
					// A batch holding more than 10 entries is written to cache before the new
					// entry is added, so at 11 entries the batch is saved and the twelfth entry
					// starts a fresh one.
					if (pendingErrors.get("list") != null && ((ArrayList<?>) pendingErrors.get("list")).size() > 10) {
						saveWithRetry(pendingErrors);
						pendingErrors.clear();
					}

					Object[] data = (Object[]) msg.obj;
					// The session id is put again on every entry because clear() removes it
					// together with the list.
					pendingErrors.put("", sessionId);
					ArrayList<HashMap<String, Object>> logs = (ArrayList<HashMap<String, Object>>) pendingErrors.get("list");
					if (logs == null) {
						logs = new ArrayList<HashMap<String, Object>>();
					}
					HashMap<String, Object> log = new HashMap<String, Object>();
					log.put("", data[0]);
					String trace = null;
					if (data[1] instanceof Throwable) {
						trace = getStackTraceString((Throwable) data[1]);
					} else {
						trace = String.valueOf(data[1]);
					}

					// The text has the form [time][collectProp][status] trace; collectProp 3 with
					// status 12 gives [time][3][12] followed by the trace.
					log.put("", "[" + dateFormat.format(data[0]) + "][" + data[2] + "][" + data[3] + "] " + trace);
					log.put("", data[2]);
					log.put("", data[3]);

					logs.add(log);
					pendingErrors.put("list", logs);
					scheduleFlush();
				}
				break;
				case 2: {
					// Every queued entry schedules its own message 2; removing the others here
					// makes a burst of entries cause one send instead of one per entry.
					handler.removeMessages(2);
					boolean agreed = ConsentState.isAgreed();
					if (agreed) {
						sendCachedReports();
					}
				}
				break;
			}
		} catch (Throwable t) {
			ErrorReporter.getInstance().warn(t);
		}
		return false;
	}

	private void scheduleFlush() {
		if (ConsentState.isDisabled()) {
			return;
		}
		// The delay is 10 seconds when a network type is reported and 2 minutes when it is null or
		// "none".
		boolean netAvailable = isNetworkAvailable();
		long time = 0;
		if (!netAvailable) {
			time = 2 * 60 * 1000L;
		}
		if (time > 0) {
			handler.sendEmptyMessageDelayed(2, time);
		} else {
			handler.sendEmptyMessageDelayed(2, 10 * 1000);
		}
	}

	private void sendCachedReports() {
		boolean isSuccess = true;
		// The in-memory batch goes first; if it fails it is saved to cache and the cache pass is
		// skipped, leaving cached files for a later flush.
		if (pendingErrors.size() > 0) {
			isSuccess = sendWithRetry(pendingErrors);
			if (!isSuccess) {
				saveWithRetry(pendingErrors);
			}
			pendingErrors.clear();
		}
		if (!isSuccess) {
			return;
		}

		File cache = getCacheDir();
		if (cache.exists() && cache.isDirectory()) {
			File[] cachedErrors = cache.listFiles();
			if ((cachedErrors != null) && (cachedErrors.length > 0)) {
				for (File cachedError : cachedErrors) {
					String filePath = cachedError.getAbsolutePath();
					HashMap<String, Object> cachedReport = (HashMap<String, Object>) MediaUtil.readObject(filePath);
					boolean sent = sendWithRetry(cachedReport);
					// A cached file is deleted only after a successful send, with a second delete
					// if the first returns false; unsent files stay for the next flush.
					if (sent) {
						if (!cachedError.delete()) {
							cachedError.delete();
						}
					}
				}
			}
		}
	}

	private void ensureClient() {
		if (httpClient == null) {
			httpClient = new HttpPoster(1024, "", "");
		}
	}

	private boolean isNetworkAvailable() {
		DeviceContext deviceHelper = DeviceContext.getInstance(AppEnv.getContext());
		String networkType = deviceHelper.getNetworkType();
		return networkType != null && !"none".equals(networkType);
	}

	private File getCacheDir() {
		return new File(MediaUtil.getCachePath(AppEnv.getContext()), "");
	}

	/**
	 * Makes at most two attempts, the second only when the first throws; a false result is not
	 * retried.
	 */
	private boolean sendWithRetry(
			HashMap<String, Object> errors) {
		boolean isSuccess = false;
		try {
			isSuccess = sendReport(errors);
		} catch (Throwable t) {
			ErrorReporter.getInstance().warn(t);
			try {
				isSuccess = sendReport(errors);
			} catch (Throwable tt) {
				ErrorReporter.getInstance().warn(tt);
			}
		}
		return isSuccess;
	}

	private boolean sendReport(
			HashMap<String, Object> errors) throws Throwable {
		// Null or empty input counts as sent, so callers go on to clear the batch or delete the
		// file.
		if (errors == null || errors.isEmpty()) {
			return true;
		}
		HashMap<String, Object> body = ConsentState.createBaseParams();
		body.put("errors", errors);
		ensureClient();
		HashMap<String, Object> reply = (HashMap<String, Object>) httpClient.post(body, reportUrl, false);
		// Any non-empty reply map counts as a failure; only a null or empty reply means the batch
		// was accepted.
		if (reply != null && !reply.isEmpty()) {
			return false;
		}
		return true;
	}

	private void saveWithRetry(
			HashMap<String, Object> errors) {
		try {
			saveToFile(errors);
		} catch (Throwable t) {
			try {
				saveToFile(errors);
			} catch (Throwable tt) {
				ErrorReporter.getInstance().warn(t);
			}
		}
	}

	private void saveToFile(
			HashMap<String, Object> errors) throws Throwable {
		File cache = getCacheDir();
		if (!cache.exists() || !cache.isDirectory()) {
			cache.mkdirs();
		}
		// If this file already exists and the directory has entries, the name becomes the first
		// numbered one not yet taken, counting up from 0; with 0 and 1 present, count 2 is used.
		File f = new File(cache, "");
		if (f.exists()) {
			File[] cachedErrors = cache.listFiles();
			if (cachedErrors != null && cachedErrors.length > 0) {
				// Find the first free numbered file name
				f = new File(cache, "" + 0);
				int count = 0;
				while (f.exists()) {
					count++;
					f = new File(cache, "" + count);
				}
			}
		}
		MediaUtil.writeObject(f.getPath(), errors);
	}

	private String getStackTraceString(Throwable tr) {
		if (tr == null) {
			return "";
		}
		// Traces caused by unresolved hosts are not reported
		Throwable cause = tr;
		// Walks the whole cause chain, so an UnknownHostException nested at any depth suppresses
		// the trace.
		while (cause != null) {
			if (cause instanceof UnknownHostException) {
				return "";
			}
			cause = cause.getCause();
		}

		StringWriter sw = null;
		try {
			sw = new StringWriter();
			PrintWriter pw = new PrintWriter(sw);
			tr.printStackTrace(pw);
			pw.flush();
			return sw.toString();
		} catch (Throwable t) {
			// Rendering failures return a marker text for OutOfMemoryError and otherwise the
			// failure's message, which may be null.
			if (t instanceof OutOfMemoryError) {
				return "getStackTraceString oom";
			}
			return t.getMessage();
		} finally {
			if (sw != null) {
				try {
					sw.close();
				} catch (Throwable t) {
				}
			}
		}
	}
}
