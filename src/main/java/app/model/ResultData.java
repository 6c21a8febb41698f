/*
 * Event payload posted through EventHelper: an integer code identifying the event plus optional
 * data, which stays null when the one-argument constructor is used.
 */
package app.model;

//事件传递结构
public class ResultData<T> {
    public int code;        //事件code
    public T data;           //事件数据

    public ResultData(int code) {
        this.code = code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public ResultData(int code, T data) {
        this.code = code;
        this.data = data;
    }
}
