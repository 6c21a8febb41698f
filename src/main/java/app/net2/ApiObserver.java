/*
 * Observer for network requests that keeps the caller's callback and routes ApiException failures
 * by error code, passing every other error to ResultObserver. Callbacks opt into behaviour through
 * the interfaces they implement: ClearableCallback is cleared, ApiCallback can show a message, and
 * ErrorCallback receives the exception.
 */
package app.net2;

import app.net.ResultObserver;
import d.t.a.e.converter.ApiException;

import com.blankj.utilcode.util.ToastUtils;
import d.t.a.e.callback.ClearableCallback;
import d.t.a.e.callback.ErrorCallback;
import d.t.a.e.callback.ResultCallback;

/**
 * 网络请求的观察者。
 */
public class ApiObserver<T> extends ResultObserver {
    /**
     * Kept typed so onError can test which callback interfaces it implements; the same object is
     * also given to the superclass.
     */
    public ResultCallback<T> callback;

    public ApiObserver(ResultCallback resultCallback) {
        super(resultCallback);
        this.callback = resultCallback;
    }

    @Override
    public void onError(Throwable throwable) {
        if (throwable instanceof ApiException) {
            ApiException exception = (ApiException) throwable;
            // Every ApiException clears a clearable callback first, whatever the error code.
            if (callback instanceof ClearableCallback) {
                ((ClearableCallback) callback).clear();
            }
            switch (exception.getErrCode()) {
                // Code 9999 only reaches ApiCallback.showError; any other callback gets nothing
                // after the clear.
                case 9999:
                    if (callback instanceof ApiCallback) {
                        //后台返回9999错误码，只需要展示出服务器返回的消息内容即可。
                        ((ApiCallback<T>) callback).showError(exception.getMsg());
                    }
                    break;
                // Code 501 gets no handling beyond the clear above.
                case 501:
                    break;
                default:
                    // Example: code 404 on a callback that is both ErrorCallback and
                    // ClearableCallback is cleared, gets onError, then the message is shown as a
                    // toast.
                    if (callback instanceof ErrorCallback) {
                        ((ErrorCallback<T>) callback).onError(exception);
                    }
                    // The message is toasted only when the callback is clearable.
                    if (callback instanceof ClearableCallback) {
                        ToastUtils.showLong(exception.getMsg());
                    }
                    break;
            }
        } else {
            super.onError(throwable);
        }
    }
}
