/*
 * Fieldless ApiResult type; only a no-argument constructor is declared.
 */
package connect.model;

import app.aidl.api.ApiResult;

public class ConnectRequest implements ApiResult {

    public ConnectRequest() {
    }
}
