/*
 * RxJava observer that turns BaseResult emissions and stream errors into calls on a
 * ResultCallback. Successful results go to onResult; non-200 results and stream errors reach the
 * caller only if the callback also implements ErrorCallback, where errors are sorted by exception
 * type and API code into either a user message or an ApiException. After any stream error a
 * ClearableCallback is cleared and a toast is shown.
 */
package app.net;

import app.model.BaseResult;

import d.t.a.e.callback.ClearableCallback;
import d.t.a.e.callback.ErrorCallback;
import d.t.a.e.callback.ResultCallback;
import d.t.a.e.converter.ApiException;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeoutException;

import retrofit2.HttpException;

import org.json.JSONException;

/**
 * module   网络请求结果处理和返回
 */
public class ResultObserver<T> implements Observer<BaseResult<T>> {
    /**
     * Optional capabilities are detected with instanceof on each event; a plain ResultCallback
     * hears nothing about failures.
     */
    public ResultCallback<T> callback;//在创建此callback时已经给出相关的目标对象

    public ResultObserver(ResultCallback<T> callback) {
        this.callback = callback;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(BaseResult<T> result) {
        // A non-200 result is dropped when the callback is not an ErrorCallback; otherwise its
        // ApiException carries the server's own code and message, without the code remapping done
        // in onError.
        if (result.isSuccess()) {
            callback.onResult(result);
        } else {
            if (callback instanceof ErrorCallback) {
                ApiException errorException = new ApiException(result.getCode(), result.getMsg());
                ((ErrorCallback) callback).onError(errorException);
            }
        }
    }

    /**
     * These type codes only select which log line logError writes.
     */
    private final static int TYPE_ERROR_CONNECT = 0;
    private final static int TYPE_ERROR_HTTP = 1;
    private final static int TYPE_ERROR_API = 2;
    private final static int TYPE_ERROR_JSON = 3;
    private final static int TYPE_ERROR_OTHER = 4;

    /**
     * Every exception inside is caught and discarded, so logging cannot interrupt error handling;
     * a null or empty message becomes "". TYPE_ERROR_API expects an ApiException, and a wrong type
     * simply logs nothing.
     */
    public void logError(Throwable throwable, int type) {
        try {
            String msg = throwable.getMessage();
            if (StringUtils.isEmpty(msg)) msg = "";
            switch (type) {
                case TYPE_ERROR_CONNECT:
                    LogUtils.e("出错ConnectException错误" + msg);
                    break;
                case TYPE_ERROR_HTTP:
                    LogUtils.e("出错HttpException错误" + msg);
                    break;
                case TYPE_ERROR_API:
                    ApiException errorException = (ApiException) throwable;
                    String errMsg = errorException.getMsg();
                    if (errMsg.isEmpty()) {
                        errMsg = "";
                    }

                    LogUtils.e("出错code:" + errorException.getErrCode() + "message:" + errMsg);
                    break;
                case TYPE_ERROR_JSON:
                    LogUtils.e("出错Response:-----有json数据类型转换出错" + msg);
                    break;
                case TYPE_ERROR_OTHER:
                    LogUtils.e("出错Response:-----" + msg);
                    break;
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onError(Throwable e) {
        if (callback instanceof ErrorCallback) {
            ErrorCallback errorCallback = (ErrorCallback) callback;
            // Connection refusals and both timeout kinds share one network-error message.
            if ((e instanceof ConnectException) || (e instanceof SocketTimeoutException) || (e instanceof TimeoutException)) {//网络异常
                //连接错误
                errorCallback.onMessage("网络连接错误，请检查网络设置");
                logError(e, TYPE_ERROR_CONNECT);
            } else if (e instanceof HttpException) {     //   HTTP错误
                // HTTP status failures reuse the same network-error message as connection
                // failures; only the log line differs.
                errorCallback.onMessage("网络连接错误，请检查网络设置");
                logError(e, TYPE_ERROR_HTTP);
            } else if (e instanceof ApiException) {//返回错误
                ApiException errorException = (ApiException) e;
                int code = errorException.getErrCode();
                logError(e, TYPE_ERROR_API);
                // Example: code 5104 becomes an ApiException carrying the wrong-credentials
                // message; 5004, 5005 or 301 carry the session-expired message; 5030 to 5032 and
                // 5202 produce only a generic message; any other code forwards the original
                // exception unchanged.
                if (code == 5101 || code == 5104 || code == 5105) {
                    errorCallback.onError(new ApiException(code, "用户名或密码错误"));
                } else if (code == 5004 || code == 5005 || code == 301) {
                    errorCallback.onError(new ApiException(code, "登录过期，请重新登录"));
                } else if (code == 5030 || code == 5032 || code == 5031 || code == 5202) {
                    errorCallback.onMessage("获取数据失败");
                } else {
                    errorCallback.onError(errorException);
                }
            } else if (e instanceof IllegalStateException) {
                //疑似json 反序列化出错
                logError(e, TYPE_ERROR_JSON);
            } else if (e instanceof JSONException) {
                //系统的Json解析出错了
                logError(e, TYPE_ERROR_JSON);
            } else {
                //其他异常
                logError(e, TYPE_ERROR_OTHER);
                errorCallback.onMessage("获取数据失败");
                e.printStackTrace();
            }
        }
        //清理数据
        if (callback instanceof ClearableCallback) {
            ((ClearableCallback) callback).clear();
            ToastUtils.showLong("获取数据失败");
        }
    }

    @Override
    public void onComplete() {

    }
}
