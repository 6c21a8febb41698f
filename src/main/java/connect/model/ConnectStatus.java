/*
 * Carries one int status code, zero until set; ConnectIntentStatus builds on it to add an Intent.
 */
package connect.model;

import app.aidl.api.ApiResult;
import app.aidl.api.annotation.WireField;

/**
 * Connect的状态。
 *
 */
public class ConnectStatus implements ApiResult{

    @WireField
    public int statusCode;

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

}
