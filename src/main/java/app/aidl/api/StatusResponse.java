/*
 * Carries a single @WireField status code, which the no-argument constructor leaves at 0.
 */
package app.aidl.api;

import app.aidl.api.annotation.WireField;

public class StatusResponse implements ApiResult {

    @WireField
    public int statusCode;

    public StatusResponse() {
    }

    public int getStatusCode() {
        return statusCode;
    }

    public StatusResponse(int statusCode) {
        this.statusCode = statusCode;

    }
}
