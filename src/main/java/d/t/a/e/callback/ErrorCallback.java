package d.t.a.e.callback;

import app.model.BaseResult;

import d.t.a.e.converter.ApiException;

/**
 * 请求错误回调
 *
 * @param <T> 回调返回实体类型
 */
public interface ErrorCallback<T> extends ResultCallback<T> {

    /**
     * 消息回调
     *
     * @param msg 消息内容
     */
    void onMessage(String msg);

    /**
     * 错误回调
     *
     * @param e 错误
     */
    void onError(ApiException e);

    /**
     * 结果回调
     *
     * @param t 基础返回类
     */
    @Override
    void onResult(BaseResult<T> t);
}
