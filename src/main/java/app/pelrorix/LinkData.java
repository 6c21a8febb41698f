/*
 * Mutable, serializable holder for a link's path and its named parameters, read and written
 * through plain getters and setters.
 */
package app.pelrorix;

import app.net.marker.LongMarker;
import java.io.Serializable;
import java.util.HashMap;

public class LinkData implements LongMarker, Serializable {

    /**
     * The setter stores the caller's map directly and the getter returns that same reference, so
     * later changes to the map show through both.
     */
    public HashMap<String,Object> params;


    public String path;

    public HashMap<String, Object> getParams() {
        return params;
    }

    public String getPath() {
        return path;
    }

    public void setParams(HashMap<String, Object> params) {
        this.params = params;
    }


    public void setPath(String path) {
        this.path = path;
    }
}
