/*
 * Serializable base whose toJson passes this object, as its runtime subclass, to a new JsonCodec
 * and returns the encoded string.
 */
package app.policy.info;

import app.net.marker.StringMarker;
import app.android.util.JsonCodec;

import java.io.Serializable;

@Deprecated
public class InfoBase implements StringMarker, Serializable {
    public InfoBase()
    {
    }
    
    public String toJson()
    {
        JsonCodec jc = new JsonCodec();
        return jc.encode(this);
    }
}
