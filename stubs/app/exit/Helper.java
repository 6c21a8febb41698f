// Stands in for the share SDK's platform helper (cn.sharesdk.framework.f), absent from the repo: keeps a platform's state and runs its actions off the caller's thread.
package app.exit;

import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Base64;

import sdk.auth.core.log.SdkLogger;

import java.io.ByteArrayOutputStream;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public class Helper {
	public static final ExecutorService executor = Executors.newSingleThreadExecutor();
	public static final AtomicInteger ids = new AtomicInteger();

	public final Session session;
	public final int id = ids.incrementAndGet();
	public final CopyOnWriteArrayList<Session.Request> queue = new CopyOnWriteArrayList<Session.Request>();
	public final HashMap<Integer, Object> options = new HashMap<Integer, Object>();
	public volatile SessionListener listener;
	public volatile int status = Session.STATE_IDLE;
	public String account;
	public String secret;
	public String[] arguments;
	public boolean enabled = true;
	public boolean started;

	public Helper(Session session) {
		this.session = session;
	}

	public Store createStore() {
		return new Store(session);
	}

	/** The listener the platform reports to: it passes each report on to the one set last. */
	public SessionListener createListener() {
		return new SessionListener() {
			public void onEvent(Session child, int status) {
				Helper.this.status = Session.STATE_DONE;
				SessionListener current = listener;
				if (current != null) {
					current.onEvent(child, status);
				}
			}

			public void onResult(Session child, int status, HashMap<String, Object> data) {
				Helper.this.status = Session.STATE_DONE;
				SessionListener current = listener;
				if (current != null) {
					current.onResult(child, status, data);
				}
			}

			public void onFailure(Session child, int code, Throwable e) {
				Helper.this.status = Session.STATE_FAILED;
				SessionListener current = listener;
				if (current != null) {
					current.onFailure(child, code, e);
				}
			}
		};
	}

	public SessionListener getListener() {
		return listener;
	}

	public void setListener(SessionListener listener) {
		this.listener = listener;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	public void setSecret(String secret) {
		this.secret = secret;
	}

	/** MD5 of the text, in hex. */
	public String computeHash(String data) {
		if (data == null) {
			return null;
		}
		try {
			StringBuilder sb = new StringBuilder();
			for (byte b : MessageDigest.getInstance("MD5").digest(data.getBytes("utf-8"))) {
				sb.append(String.format("%02x", b & 0xff));
			}
			return sb.toString();
		} catch (Throwable t) {
			return null;
		}
	}

	public int getStatus() {
		return status;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public synchronized void setOption(int option, Object value) {
		options.put(option, value);
	}

	public synchronized void putOption(int option, Object value) {
		options.put(option, value);
	}

	public void start(String name) {
		started = true;
		SdkLogger.getInstance().debug("start " + name);
	}

	public boolean isReady() {
		return started && enabled;
	}

	/** Shares the data: when the platform lets the action go ahead, it dispatches the data and reports to its listener. */
	public void enqueue(final Session.Request data) {
		queue.add(data);
		run(Session.ACTION_SHARE, new Runnable() {
			public void run() {
				if (queue.contains(data) && session.handleEvent(Session.ACTION_SHARE, data)) {
					session.dispatch(data);
				}
				queue.remove(data);
			}
		});
	}

	/** Drops data that is still waiting. */
	public void dequeue(Session.Request data) {
		queue.remove(data);
	}

	/** Sends a call of the platform's own API through its transmit. */
	public void submit(final String url, final String method, final short requestEvent, final HashMap<String, Object> params, final HashMap<String, String> headers) {
		run(Session.FLAG_MASK_LARGE | requestEvent, new Runnable() {
			public void run() {
				session.transmit(url, method, (int) requestEvent, params, headers);
			}
		});
	}

	/** The host, with the account as a query parameter when append is set. */
	public String buildUrl(String host, boolean append) {
		if (!append || account == null) {
			return host;
		}
		return Uri.parse(host).buildUpon().appendQueryParameter("account", account).build().toString();
	}

	public void setArguments(String[] args) {
		this.arguments = args;
	}

	public String formatMessage(int messageType, String version, String content) {
		return messageType + "|" + version + "|" + content;
	}

	/** Reports the data as the result of the action to the platform's listener. */
	public void notifyResult(int method, int id, String data) {
		HashMap<String, Object> result = new HashMap<String, Object>();
		result.put("id", id);
		result.put("data", data);
		session.listener.onResult(session, method, result);
	}

	public boolean isConnected() {
		return started;
	}

	public int getId() {
		return id;
	}

	public void logEvent(String id, int level, int command) {
		SdkLogger.getInstance().debug(session.getName() + " " + id + " level " + level + " command " + command);
	}

	/** Authorized once the store holds a token. */
	public boolean isAuthValid() {
		String token = session.getStore().get("token");
		return token != null && token.length() > 0;
	}

	/** The bitmap as base64 PNG. */
	public String encodeBitmap(Bitmap logo) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		logo.compress(Bitmap.CompressFormat.PNG, 100, out);
		return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
	}

	/** Forgets the account and everything the store holds. */
	public void resetState() {
		account = null;
		secret = null;
		status = Session.STATE_IDLE;
		session.getStore().clear();
	}

	/** Runs the action on the platforms' worker thread; a failure goes to the platform's listener. */
	private void run(final int action, final Runnable work) {
		status = Session.STATE_BUSY;
		executor.execute(new Runnable() {
			public void run() {
				try {
					work.run();
				} catch (Throwable t) {
					session.listener.onFailure(session, action, t);
				}
			}
		});
	}
}
