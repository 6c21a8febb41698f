// Stands in for the share SDK's custom logo entry (absent from the repo): a target whose listener gets the click.
package app.ui;

import android.view.View;

public class ClickTarget {
	public View.OnClickListener listener;
}
