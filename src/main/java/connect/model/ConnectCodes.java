/*
 * Groups connection result numbers: a top-level OK/ERROR pair, connection-state errors, and a
 * block of result codes from 907135000 to 907135007.
 */
package connect.model;

public interface ConnectCodes {
    /**
     * 连接异常
     */
    int ERROR = 1;
    /**
     * 成功
     */
    int OK = 0;

    public interface ConnectStateCodes {
        int ERROR_ALREADY_CONNECTED = 1001;//已经连接错误
        /**
         * Declared after ERROR_ALREADY_CONNECTED but numerically lower, 1000 against 1001.
         */
        int ERROR_NOT_CONNECTED = 1000;//未连接
    }

    public interface ConnectResultCodes {
        int RESULT_SUCCESS = 907135000;//调用成功
        int RESULT_INVALID = 907135001;//入参错误
        int RESULT_RETRY = 907135002;//待重试
        int RESULT_PENDING = 907135003;//待定
        int RESULT_TIMEOUT = 907135004;//超时
        int RESULT_CANCELLED = 907135005;//取消
        int RESULT_NOT_SUPPORTED = 907135006;//不支持
        int RESULT_DENIED = 907135007;//不允许，返回
    }
}
