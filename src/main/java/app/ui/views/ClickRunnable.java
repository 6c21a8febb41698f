/*
 * Runnable that defers a click: when run, it passes the stored view to the click target's
 * listener.
 */
package app.ui.views;

import android.view.View;

import app.ui.ClickTarget;

public class ClickRunnable implements Runnable {
	public final HostActivity activity;
	public final ClickTarget clickable;
	public final View view;

	public ClickRunnable(HostActivity activity, ClickTarget clickable, View view) {
		this.activity = activity;
		this.clickable = clickable;
		this.view = view;
	}

	@Override public void run() {
		clickable.listener.onClick(view);
	}
}
