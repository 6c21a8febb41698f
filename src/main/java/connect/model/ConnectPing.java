/*
 * Empty ApiResult with no fields; an instance carries only its type.
 */
package connect.model;

import app.aidl.api.ApiResult;

public class ConnectPing implements ApiResult{
    public ConnectPing() {
    }
}
