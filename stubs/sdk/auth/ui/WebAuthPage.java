// Stands in for the share SDK's web authorization view (cn.sharesdk.framework.authorize.RegisterView), absent from the repo: a column with a progress bar.
package sdk.auth.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

public class WebAuthPage extends SizeChangeLayout {
	public View progressBar;

	public WebAuthPage(Context context) {
		super(context);
		setOrientation(VERTICAL);
		progressBar = new View(context);
		progressBar.setBackgroundColor(Color.GREEN);
		addView(progressBar, new LinearLayout.LayoutParams(0, 5));
	}

	public static View getProgressBar(WebAuthPage page) {
		return page.progressBar;
	}
}
