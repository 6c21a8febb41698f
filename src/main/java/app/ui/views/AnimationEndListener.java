/*
 * When an animation ends, this runs and clears the host activity's pending action if there is one,
 * then marks the activity as closing and finishes it.
 */
package app.ui.views;

import android.util.Log;
import android.view.animation.Animation;

import app.exit.SdkUtils;
import app.exit.Session;

public class AnimationEndListener implements Animation.AnimationListener {
	public final HostActivity activity;

	public AnimationEndListener(HostActivity activity) {
		this.activity = activity;
	}

	@Override public void onAnimationEnd(Animation animation) {
		Runnable action = HostActivity.pendingAction(activity);

		if (action == null) {
			SdkUtils.log(Log.VERBOSE, (Session) null);
		} else {
			action.run();
			// Cleared after running so this listener does not run the same action twice.
			HostActivity.setPendingAction(activity, null);
		}

		HostActivity.setClosing(activity, true);
		activity.finish();
	}

	@Override public void onAnimationRepeat(Animation animation) {}

	@Override public void onAnimationStart(Animation animation) {}
}
