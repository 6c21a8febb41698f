/*
 * Callbacks reporting a session's status events, result data, and failures with errors.
 */
package app.exit;

import java.util.HashMap;

public interface SessionListener {
    void onEvent(Session session, int status);
    void onResult(Session session, int status,HashMap<String,Object> data);
    void onFailure(Session session, int code,Throwable e);
}
