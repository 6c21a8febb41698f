/*
 * Link response carrying path data, a LinkData extended with an action, a referrer and an extras
 * map.
 */
package app.pelrorix.model;

import app.pelrorix.LinkData;
import app.net.marker.IntMarker;
import java.util.HashMap;

public class PathLink extends BaseLink {

    public PathData data;

    public PathData getData() {
        return data;
    }

    /**
     * Stricter than the base check: besides status 200, the data and its path must both be
     * non-null, so a 200 response with no path still counts as invalid.
     */
    @Override
    public boolean isValid() {
        return super.isValid() && getData() != null && getData().getPath() != null;
    }

    public static class PathData extends LinkData implements IntMarker {
        public String action;
        public String referrer;
        public HashMap<String, Object> extras;

        public String getAction() {
            return action;
        }

        public String getReferrer() {
            return referrer;
        }
    }


}
