/*
 * Holds an application identifier and a package name as public annotated fields; the accessors
 * read and write them directly, with no checks.
 */
package auth.info;

import app.aidl.api.ApiResult;
import app.aidl.api.annotation.WireField;

public class AppInfo implements ApiResult {
    @WireField
    public String packageName;
    @WireField
    public String appID;
    public AppInfo() {
    }

    public void setAppID(String appID) {
        this.appID = appID;
    }

    public String getAppID() {
        return appID;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    /**
     * Takes the identifier first and the package name second, which is the reverse of the field
     * declaration order.
     */
    public AppInfo(String appID, String packageName) {
        this.appID = appID;
        this.packageName = packageName;
    }

}
