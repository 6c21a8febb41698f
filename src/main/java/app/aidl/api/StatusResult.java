/*
 * Wraps a single @WireField Status, which stays null until setStatus is called.
 */
package app.aidl.api;

import app.aidl.api.annotation.WireField;
import com.huawei.hms.support.api.client.Status;

public class StatusResult implements ApiResult {

    @WireField
    public Status status;

    public void setStatus(Status status) {
        this.status = status;
    }

    public Status getStatus() {
        return this.status;
    }

}
