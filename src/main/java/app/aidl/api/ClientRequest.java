/*
 * Plain data holder for a client's identity, versions, session and requested scopes. Every field
 * is marked @WireField and can be reached through both its public field and its accessors.
 */
package app.aidl.api;

import app.aidl.api.annotation.WireField;
import java.util.List;

public class ClientRequest implements ApiResult {
    @WireField
    public String appId;

    @WireField
    public String packageName;

    @WireField
    public int sdkVersion;

    @WireField
    public int clientVersion;

    @WireField
    public String sessionId;

    @WireField
    public List<String> scopes;

    /**
     * Leaves every field at its Java default, null or 0, until the setters fill it.
     */
    public ClientRequest() {
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public List<String> getScopes() {
        return scopes;
    }

    public void setAppID(String appId) {
        this.appId = appId;
    }

    public void setClientVersion(int clientVersion) {
        this.clientVersion = clientVersion;
    }

    public String getAppID() {
        return appId;
    }

    public String getPackageName() {
        return packageName;
    }

    public int getSdkVersion() {
        return sdkVersion;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSdkVersion(int sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    /**
     * Stores the caller's list reference as it is, so later changes to that list show through
     * getScopes.
     */
    public void setScopes(List<String> scopes) {
        this.scopes = scopes;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    /**
     * clientVersion and scopes are not set by this constructor and stay 0 and null.
     */
    public ClientRequest(String appId, String packageName, int sdkVersion, String sessionId) {
        this.appId = appId;
        this.packageName = packageName;
        this.sdkVersion = sdkVersion;
        this.sessionId = sessionId;

    }
}
