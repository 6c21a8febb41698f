/*
 * Abstract base for the auth-info classes, holding an application name and a version code;
 * subclasses inherit the annotated fields and the plain accessors.
 */
package auth.info;

import app.aidl.api.ApiResult;
import app.aidl.api.annotation.WireField;

/**
 * 描述：鉴权信息抽象基类
 */
public abstract class BaseAuthInfo implements ApiResult{

    @WireField
    public String appName;

    /**
     * Stays 0 until setVersionCode is called.
     */
    @WireField
    public int versionCode = 0;

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }
}
