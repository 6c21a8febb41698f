/*
 * Integer constants for connect status: 0 is success, 8000 to 8002 cover a busy service, an
 * invalid client and no network, then cancel, timeout and internal errors sit at 8100, 8200 and
 * 8300.
 */
package connect.model;

/**
 * Connect错误码。
 *
 */
public class ConnectStatusCodes {

    public static final int SUCCESS = 0;
    /**
     * 服务忙，请重试
     */
    public static final int ERROR_SERVICE_BUSY = 8000;

    /**
     * Client无效。
     */
    public static final int ERROR_CLIENT_INVALID = 8001;


    /**
     * 无网络。
     */
    public static final int ERROR_NO_NETWORK = 8002;

    /**
     * 操作被取消。
     */
    public static final int ERROR_CANCELLED = 8100;

    /**
     * 超时。
     */
    public static final int ERROR_TIMEOUT = 8200;

    /**
     * 内部错误。
     */
    public static final int ERROR_INTERNAL = 8300;

}
