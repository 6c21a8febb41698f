/*
 * Single callback that hands over the data of a received link.
 */
package app.pelrorix;

import app.net.marker.StringMarker;

public interface LinkReceiver extends StringMarker {

    void onLinkReceived(LinkData data);

}
