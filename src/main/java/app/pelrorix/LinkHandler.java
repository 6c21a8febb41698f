/*
 * Callbacks that report whether a link was found and pick the activity class to open for its data.
 */
package app.pelrorix;

import android.app.Activity;

import app.net.marker.StringMarker;

public interface LinkHandler extends StringMarker{

    void onLinkFound(LinkData data);

    void onLinkNotFound(LinkData data);

    Class<? extends Activity> getTargetActivity(LinkData data);
}
