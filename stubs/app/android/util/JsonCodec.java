// Stands in for the Mob SDK's JSON helper (com.mob.tools.utils.Hashon), absent from the repo: maps to JSON text through org.json, objects through the served Gson.
package app.android.util;

import com.google.gson.Gson;

import java.util.HashMap;

import org.json.JSONObject;

public class JsonCodec {

	/** JSON text of the map; a null map gives an empty string. */
	public String toJson(HashMap map) {
		if (map == null) {
			return "";
		}
		return new JSONObject(map).toString();
	}

	/** JSON text of any object: a map's entries, or an object's fields. */
	public String encode(Object object) {
		return new Gson().toJson(object);
	}
}
