/*
 * Subclass of ErrorInfo that adds nothing; its constructor only calls the parent's.
 */
package connect.model;

import app.sdk.core.service.hub.base.ErrorInfo;

public class ConnectErrorInfo extends ErrorInfo{

    public ConnectErrorInfo() {
        super();
    }

}
