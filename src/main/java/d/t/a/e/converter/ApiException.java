/*
 * Unchecked exception carrying a numeric error code and a message.
 */
package d.t.a.e.converter;

/**
 * api异常
 */
public class ApiException extends RuntimeException {
    public int errCode;
    public String msg;

    /**
     * @param code 错误码
     * @param msg  错误信息
     */
    public ApiException(int code, String msg) {
        // No message reaches RuntimeException, so getMessage() returns null; read getMsg()
        // instead.
        this.errCode = code;
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }

    public int getErrCode() {
        return errCode;
    }
}
