// Stands in for MiPush's client report base (com.xiaomi.clientreport.data.a), which no served library holds; EventRecord extends it.
package d.x.b.event;

import org.json.JSONObject;

public class EventBase {
    public JSONObject toJson() {
        return new JSONObject();
    }

    public String toJsonString() {
        JSONObject json = toJson();
        return json == null ? "" : json.toString();
    }
}
