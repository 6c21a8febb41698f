// Stand-in for MobTools' Hashon (com.mob.tools.utils.Hashon), which no served library holds: JSON through the served Gson.
package app.android.util;

import com.google.gson.Gson;

import java.util.HashMap;

public class JsonCodec {

    private final Gson gson = new Gson();

    public String encode(Object object) {
        return gson.toJson(object);
    }

    public String toJson(HashMap<String, ?> map) {
        return gson.toJson(map);
    }
}
