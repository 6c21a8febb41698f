// Stands in for the Mob SDK's JSON helper (com.mob.tools.utils.Hashon), absent from the repo: maps to JSON text through org.json.
package app.android.util;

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
}
