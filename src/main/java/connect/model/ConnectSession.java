/*
 * Holds the three identifiers of a session between hub and client: session, application and
 * channel. Setters assign directly; the getters pass each value through the static identity method
 * get, which returns its argument unchanged.
 */
package connect.model;

import app.aidl.api.ApiResult;
import app.aidl.api.annotation.WireField;

/**
 * Hub与客户端建立的会话。
 *
 */
public class ConnectSession implements ApiResult{

    @WireField
    public String sessionId;
    @WireField
    public String appId;
    @WireField
    public String channelId;

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getSessionId() {
        return get(sessionId);
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAppId() {
        return get(appId);
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getChannelId() {
        return get(channelId);
    }

    /**
     * Generic identity method that returns exactly what it is given, including null.
     */
    public static <T> T get(T t){
        return t;
    }
}
