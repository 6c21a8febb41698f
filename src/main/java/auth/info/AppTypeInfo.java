/*
 * Pairs an application identifier with an integer type that starts as TYPE_DEFAULT (0);
 * TYPE_CUSTOM is 1.
 */
package auth.info;

import app.aidl.api.ApiResult;
import app.aidl.api.annotation.WireField;

public class AppTypeInfo implements ApiResult {
    public static final int TYPE_DEFAULT = 0;
    public static final int TYPE_CUSTOM = 1;
    @WireField
    public int type = TYPE_DEFAULT;
    @WireField
    public String appID;

    public void setAppID(String appID) {
        this.appID = appID;
    }

    public String getAppID() {
        return appID;
    }

    public int getType() {
        return type;
    }

    /**
     * Stores any int unchanged, so nothing limits the type to the two declared constants.
     */
    public void setType(int type) {
        this.type = type;
    }
}
