// Stands in for the share SDK's share parameters (cn.sharesdk.framework.InnerShareParams), absent from the repo: a map of values.
package app.exit;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;

public class RequestData {
	public final HashMap<String, Object> params;

	public RequestData() {
		params = new HashMap<String, Object>();
	}

	public RequestData(HashMap<String, Object> params) {
		this.params = params == null ? new HashMap<String, Object>() : params;
	}

	/** Reads the values of a JSON object; text that is not one gives no values. */
	public RequestData(String json) {
		this();
		try {
			JSONObject object = new JSONObject(json);
			for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
				String key = keys.next();
				params.put(key, object.get(key));
			}
		} catch (Throwable t) {
		}
	}

	public void setCompleted(boolean completed) {
		params.put("completed", completed);
	}
}
