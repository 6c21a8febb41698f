/*
 * Extends the shared name-and-version base with one nested AuthInfo field, which is set and read
 * directly.
 */
package auth.info;

import app.aidl.api.annotation.WireField;

/**
 * 描述：用户授权信息
 */
public class AuthRequestInfo extends BaseAuthInfo{

    @WireField
    public AuthInfo authInfo;

    public void setAuthInfo(AuthInfo authInfo) {
        this.authInfo = authInfo;
    }

    public AuthInfo getAuthInfo() {
        return authInfo;
    }

    /**
     * Adds nothing and returns the inherited versionCode, which defaults to 0.
     */
    @Override
    public int getVersionCode() {
        return super.getVersionCode();
    }
}
