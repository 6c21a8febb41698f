/*
 * Click listener that finishes the host activity whenever its view is clicked.
 */
package app.ui.views;

import android.view.View;

public class FinishClickListener implements View.OnClickListener {
	public final HostActivity activity;

	public FinishClickListener(HostActivity activity) {
		this.activity = activity;
	}

	@Override public void onClick(View view) {
		activity.finish();
	}
}
