/*
 * Hands each request unchanged to the next interceptor and returns whatever response comes back up
 * the chain.
 */
package app.net;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * network  请求拦截器，RetrofitManager 把它放在日志拦截器之前；请求原样发出。
 */
public class RequestInterceptor implements Interceptor {
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
