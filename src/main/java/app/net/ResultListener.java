/*
 * Callback pair through which ApiHelper hands back either the response body or the failure.
 */
package app.net;

public  interface ResultListener<T>{
    void onSuccess(T result);//成功请求应该返回的结果
    void onFailure(Throwable t);//请求失败
}
