/*
 * Holds a server reply's status code and message; setCode and getCode read and write the state
 * field, which stays null until set.
 */
package d.t.a.e.converter;

/**
 * 服务器响应逻辑
 */
public class ApiResponse {
    public Integer state;
    public String msg;

    /**
     * @param code 服务器返回的错误码
     */
    public void setCode(int code) {
        this.state = code;
    }

    public Integer getCode() {
        return state;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
