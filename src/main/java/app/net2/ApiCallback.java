/*
 * A result callback that can also display a plain error message.
 */
package app.net2;

import app.model.BaseResult;

import d.t.a.e.callback.ErrorCallback;

public interface ApiCallback<E> extends ErrorCallback<E> {
    @Override
    void onResult(BaseResult<E> result);
    void showError(String msg);
}
