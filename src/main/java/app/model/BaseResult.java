/*
 * Generic wrapper for a JSON response with an integer code, a status message and a typed payload,
 * where a code of exactly 200 means success.
 */
package app.model;

/**
 * 网络请求返回的基本的Json对应的类
 */
public class BaseResult<T> {
    public int code;
    public String status;
    public T data;

    public void setCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }

    /**
     * getMsg and setMsg read and write the status field, so the message travels under the field
     * name status while the accessors call it msg.
     */
    public String getMsg() {
        return status;
    }

    public void setMsg(String msg) {
        this.status = msg;
    }

    @Override
    public String toString() {
        return "BaseResult{" +
                "code=" + code +
                ", msg=" + status +
                ", data=" + data +
                '}';
    }

    public void setData(T data) {
        this.data = data;
    }



    /**
     * Only exactly 200 is success; ResultObserver sends every other code to an ErrorCallback
     * instead of onResult.
     */
    public boolean isSuccess() {
        return code == 200;

    }


}
