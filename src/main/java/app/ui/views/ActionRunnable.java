/*
 * Runnable that decides how a session is processed for a host activity: either it hands the
 * session to the activity's own handling, or it completes the matching request, notifies the
 * dispatcher when a listener exists, and records it in the tracker.
 */
package app.ui.views;

import android.util.Log;

import app.exit.BaseTracker;
import app.exit.SdkUtils;
import app.exit.Session;

public class ActionRunnable implements Runnable {
	public final HostActivity activity;
	public final Session target;

	public ActionRunnable(HostActivity activity, Session target) {
		this.activity = activity;
		this.target = target;
	}

	@Override public void run() {
		boolean busy = HostActivity.isBusy(activity);
		boolean isTracker = target instanceof BaseTracker;
		boolean handled = HostActivity.isHandled(activity, target);
		if (busy || isTracker || handled) {
			HostActivity.handleTarget(activity, target);
		} else {
			Session.Request request = HostActivity.findRequest(activity, target);

			// When no request matches, the session is dropped with no handling, logging or
			// recording.
			if (request != null) {
				SdkUtils.log(Log.DEBUG, target);
				request.setCompleted(true);

				if (HostActivity.listener(activity) != null) {
					HostActivity.dispatcher(activity).dispatch(target, request);
				}

				HostActivity.tracker(activity).record(HostActivity.slot(activity), target, request);
			}
		}
	}
}
