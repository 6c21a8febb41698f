/*
 * Base page for an authorization screen that holds the activity, container layout, title bar, web
 * view and URL. Its lifecycle hooks are empty, and its key and finish handlers return false, for
 * subclasses to override. dismiss only sets the flag that isDismissed reports and closes nothing
 * itself.
 */
package sdk.auth.ui;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import app.exit.TitleBar;

public class AuthPage {
	
	public Activity activity;
	public RelativeLayout container;
	public TitleBar title;
	public WebView webView;
	public String url;
	/**
	 * dismissed is set by dismiss and never cleared in this class; closeable is only stored and
	 * read through its accessors.
	 */
	public boolean dismissed, closeable;
	
	public Activity getActivity() {
		return activity;
	}

	public void setActivity(Activity activity) {
		this.activity = activity;
	}
	
	public RelativeLayout getContainer() {
		return container;
	}

	public void setContainer(RelativeLayout container) {
		this.container = container;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public TitleBar getTitle() {
		return title;
	}

	public void setTitle(TitleBar title) {
		this.title = title;
	}

	public WebView getWebView() {
		return webView;
	}

	public void setWebView(WebView webView) {
		this.webView = webView;
	}
	
	// hide the last child of the title bar
	public void hideLastTitleChild() {
		// Requires the title bar to have at least one child; with none, getChildAt(-1) returns
		// null and the next call throws.
		int childCount = getTitle().getChildCount();
		getTitle().getChildAt(childCount - 1).setVisibility(View.GONE);
	}
	
	public boolean isCloseable() {
		return closeable;
	}

	public void setCloseable(boolean closeable) {
		this.closeable = closeable;
	}

	/** 窗口是否已关闭 */
	public boolean isDismissed() {
		return dismissed;
	}

	public void onCreate() { }
	
	public void onStart() { }
	
	public void onRestart() { }
	
	public void onResume() { }
	
	public void onPause() { }
	
	public void onStop() { }
	
	public void onDestroy() { }
	
	public boolean handleKeyDown(int keyCode, KeyEvent event) {
		return false;
	}
	
	public boolean onFinish() {
		return false;
	}
	
	public void onSizeChanged(int w, int h, int oldw, int oldh) { }
	
	/** 关闭窗口 */
	public void dismiss() {
		this.dismissed = true;
	}
	
}
