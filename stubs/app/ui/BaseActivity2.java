// Stands in for the share SDK's delegate page base (absent from the repo): a page that draws into the activity it is given.
package app.ui;

public class BaseActivity2 {
	public final ActivityDelegate activity;

	public BaseActivity2(ActivityDelegate activity) {
		this.activity = activity;
	}

	public void onCreate() {
	}
}
