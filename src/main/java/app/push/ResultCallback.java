package app.push;

import app.net.marker.LongMarker;

/**
 * 异步结果回调
 */
public abstract class ResultCallback<T> implements LongMarker {

    /**
     * 数据请求成功
     * @param t 载荷
     */
    public abstract void onSuccess(T t);

    /**
     * 数据请求失败
     * @param t 异常
     */
    public abstract void onError(Throwable t);

}
