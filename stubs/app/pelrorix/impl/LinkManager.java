// Stands in for the share SDK's deep-link core (cn.sharesdk.loopshare.utils.MobLinkImpl), absent from the repo: links are local URIs of a path and its parameters.
package app.pelrorix.impl;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import app.pelrorix.LinkReceiver;
import app.pelrorix.LinkData;
import app.pelrorix.LinkHandler;
import app.pelrorix.ResultCallback;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

public class LinkManager {
	public static final String EXTRA_LINK = "link_data";

	public LinkHandler handler;
	public final HashMap<String, LinkHandler> pathHandlers = new HashMap<String, LinkHandler>();
	public final HashSet<Class<? extends Activity>> skipped = new HashSet<Class<? extends Activity>>();

	public void registerHandler(LinkHandler handler) {
		this.handler = handler;
	}

	public void registerPathHandler(String path, LinkHandler handler) {
		pathHandlers.put(path, handler);
	}

	/**
	 * Reads the link the intent carries; its handler names the activity to open with it, which then
	 * gets the link through handleActivity.
	 */
	public void handleIntent(Intent intent, Activity activity) {
		if (intent == null || intent.getData() == null || skipped.contains(activity.getClass())) {
			return;
		}
		Uri uri = intent.getData();
		LinkData data = new LinkData();
		data.setPath(uri.getPath());
		HashMap<String, Object> params = new HashMap<String, Object>();
		for (String name : uri.getQueryParameterNames()) {
			params.put(name, uri.getQueryParameter(name));
		}
		data.setParams(params);
		LinkHandler target = pathHandlers.containsKey(data.getPath()) ? pathHandlers.get(data.getPath()) : handler;
		if (target == null) {
			return;
		}
		Class<? extends Activity> page = target.getTargetActivity(data);
		if (page == null) {
			target.onLinkNotFound(data);
			return;
		}
		activity.startActivity(new Intent(activity, page).putExtra(EXTRA_LINK, data));
		target.onLinkFound(data);
	}

	public void handleActivity(Activity activity, LinkReceiver callback) {
		LinkData data = (LinkData) activity.getIntent().getSerializableExtra(EXTRA_LINK);
		if (data != null && callback != null) {
			callback.onLinkReceived(data);
		}
	}

	/** Builds the link of the data's path and parameters. */
	public void generateLink(LinkData data, ResultCallback<String> callback) {
		if (data == null || data.getPath() == null) {
			callback.onError(new Throwable("link data has no path"));
			return;
		}
		Uri.Builder builder = new Uri.Builder().path(data.getPath());
		if (data.getParams() != null) {
			for (Map.Entry<String, Object> e : data.getParams().entrySet()) {
				builder.appendQueryParameter(e.getKey(), String.valueOf(e.getValue()));
			}
		}
		callback.onSuccess(builder.build().toString());
	}

	/** Activities that take no links. */
	public void registerActivities(Class<? extends Activity>... activities) {
		skipped.addAll(Arrays.asList(activities));
	}
}
