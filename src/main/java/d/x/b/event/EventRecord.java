/*
 * Adds an event ID, type, time and content to the JSON object built by EventBase.
 */
package d.x.b.event;

import d.x.a.log.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class EventRecord extends EventBase {
    public String eventId;
    public int eventType;
    public long eventTime;
    public String eventContent;

    public static EventRecord newInstance() {
        return new EventRecord();
    }

    @Override
    public JSONObject toJson() {
        try {
            JSONObject json = super.toJson();
            // A null from the base class is returned as null, with no fields added.
            if (json == null) return null;
            json.put("eventId", eventId);
            json.put("eventType", eventType);
            json.put("eventTime", eventTime);
            json.put("eventContent", eventContent != null ? eventContent : "");
            return json;
        } catch (JSONException e) {
            LogUtil.error(e);
            return null;
        }
    }

    @Override
    public String toJsonString() {
        return super.toJsonString();
    }
}
