// Stands in for the share SDK's platform-list page (absent from the repo): a page that shares its parameters on the platform picked.
package app.ui.views;

import app.exit.Session;
import app.exit.SessionListener;
import app.push.tools.AuthorizeHelper;

import java.util.HashMap;
import java.util.HashSet;

public class HostActivity extends AuthorizeHelper {

	/** Gets a share before it goes out. */
	public interface Dispatcher {
		void dispatch(Session target, Session.Request request);
	}

	/** Opens the edit step of a share. */
	public interface Tracker {
		void record(int slot, Session target, Session.Request request);
	}

	public HashMap<String, Object> shareParams;
	public SessionListener shareListener;
	public boolean silent;
	public final HashSet<String> directNames = new HashSet<String>();
	public Dispatcher dispatcher;
	public Tracker tracker = new Tracker() {
		public void record(int slot, Session target, Session.Request request) {
			share(HostActivity.this, target, request);
		}
	};
	public int slot;
	public Runnable pendingAction;
	public boolean closing;

	/** Shares without an edit step. */
	public static boolean isBusy(HostActivity activity) {
		return activity.silent;
	}

	/** Platforms that share directly, without an edit step. */
	public static boolean isHandled(HostActivity activity, Session target) {
		return activity.directNames.contains(target.getName());
	}

	public static void handleTarget(HostActivity activity, Session target) {
		Session.Request request = findRequest(activity, target);
		if (request != null) {
			share(activity, target, request);
		}
	}

	/** A request of the page's share parameters, or null when it has none. */
	public static Session.Request findRequest(HostActivity activity, Session target) {
		return activity.shareParams == null ? null : new Session.Request(new HashMap<String, Object>(activity.shareParams));
	}

	public static Dispatcher listener(HostActivity activity) {
		return activity.dispatcher;
	}

	public static Dispatcher dispatcher(HostActivity activity) {
		return activity.dispatcher;
	}

	public static Tracker tracker(HostActivity activity) {
		return activity.tracker;
	}

	public static int slot(HostActivity activity) {
		return activity.slot;
	}

	public static Runnable pendingAction(HostActivity activity) {
		return activity.pendingAction;
	}

	public static void setPendingAction(HostActivity activity, Runnable action) {
		activity.pendingAction = action;
	}

	public static void setClosing(HostActivity activity, boolean closing) {
		activity.closing = closing;
	}

	private static void share(HostActivity activity, Session target, Session.Request request) {
		target.setListener(activity.shareListener);
		target.enqueue(request);
	}
}
