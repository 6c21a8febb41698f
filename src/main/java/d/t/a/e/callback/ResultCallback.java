package d.t.a.e.callback;

import app.model.BaseResult;

/**
 * 最基本的结果回调接口
 *
 * @param <T> 回调返回的实体类型
 */
public interface ResultCallback<T> {
    /**
     * 结果回调
     *
     * @param t 基础返回类
     */
    void onResult(BaseResult<T> t);
}
