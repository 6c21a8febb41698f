/*
 * String action names for connect operations and hub requests; all connect actions share the
 * "core." prefix.
 */
package connect.model;

public interface ConnectAction {
    /**
     * connect
     */
    String CONNECT = "core.connect";
    String DISCONNECT = "core.disconnect";
    String CHECK_CONNECT = "core.checkconnect";
    String GET_NOTICE_INTENT = "core.getNoticeIntent";
    String FORE_CONNECT = "core.foreconnect";

    String HUB_REQUEST = "hub.request";
}
