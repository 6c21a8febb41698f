package app.exit;

import java.util.HashMap;

public interface SessionListener {
    /**
     * Implementations get the session that produced the status or failure.
     */
    void onEvent(Session child, int status);
    void onResult(Session child, int status,HashMap<String,Object> data);
    void onFailure(Session child, int code,Throwable e);
}
