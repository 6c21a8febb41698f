// Stands in for the Mob SDK's FakeActivity (com.mob.tools.FakeActivity), absent from the repo: a page shown inside a plain host Activity.
package app.push.tools;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.HashMap;

public class AuthorizeHelper {
	public static final HashMap<String, AuthorizeHelper> pending = new HashMap<String, AuthorizeHelper>();

	public Activity activity;

	/** Starts the host activity, which hands its lifecycle to this page. */
	public void show(Context context, Intent intent) {
		String key = String.valueOf(System.identityHashCode(this));
		synchronized (pending) {
			pending.put(key, this);
		}
		Intent shell = new Intent(context, Shell.class);
		if (intent != null) {
			shell.putExtras(intent);
		}
		shell.putExtra("page", key);
		if (!(context instanceof Activity)) {
			shell.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(shell);
	}

	public void finish() {
		if (activity != null) {
			activity.finish();
		}
	}

	public void onCreate() {
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	public void onNewIntent(Intent intent) {
	}

	/** The host activity (needs a manifest entry). */
	public static class Shell extends Activity {
		public AuthorizeHelper page;

		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			synchronized (pending) {
				page = pending.remove(getIntent().getStringExtra("page"));
			}
			if (page == null) {
				finish();
				return;
			}
			page.activity = this;
			page.onCreate();
		}

		@Override
		protected void onActivityResult(int requestCode, int resultCode, Intent data) {
			super.onActivityResult(requestCode, resultCode, data);
			if (page != null) {
				page.onActivityResult(requestCode, resultCode, data);
			}
		}

		@Override
		protected void onNewIntent(Intent intent) {
			super.onNewIntent(intent);
			if (page != null) {
				page.onNewIntent(intent);
			}
		}
	}
}
