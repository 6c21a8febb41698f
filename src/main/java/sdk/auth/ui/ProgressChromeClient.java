/*
 * Drives the host page's progress bar from web load progress, scaling the bar's width to that
 * share of totalWidth and showing the bar only while loading is under way.
 */
package sdk.auth.ui;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.LinearLayout;

public class ProgressChromeClient extends WebChromeClient {

	public final WebAuthPage host;
	public final int totalWidth;

	public ProgressChromeClient(WebAuthPage host, int totalWidth) {
		super();
		this.host = host;
		this.totalWidth = totalWidth;
	}

	public void onProgressChanged(WebView view, int newProgress) {
		super.onProgressChanged(view, newProgress);
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) WebAuthPage.getProgressBar(host).getLayoutParams();
		// Multiplying before dividing keeps integer precision; for example, a total width of 720
		// at 35 percent gives 720*35/100 = 252.
		lp.width = totalWidth * newProgress / 100;
		WebAuthPage.getProgressBar(host).setLayoutParams(lp);

		// At 0 and at 100 the bar is hidden, so it disappears once loading completes.
		if (newProgress > 0 && newProgress < 100) {
			WebAuthPage.getProgressBar(host).setVisibility(View.VISIBLE);
		} else {
			WebAuthPage.getProgressBar(host).setVisibility(View.GONE);
		}
	}

}
