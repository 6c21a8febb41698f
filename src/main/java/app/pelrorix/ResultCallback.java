/*
 * Generic callback that receives either a typed result or the error that prevented it.
 */
package app.pelrorix;

import app.net.marker.StringMarker;

public interface ResultCallback<T> extends StringMarker{

    void onSuccess(T t);
    void onError(Throwable throwable);

}
