/*
 * Builds and caches one Retrofit instance per base URL, each with its own OkHttpClient, Gson
 * converter and RxJava2 call adapter, and creates service proxies from the cached instance on each
 * request. The optional interceptor field replaces the default logging interceptor for clients
 * built after it is set.
 */
package app.net;

import d.t.a.e.converter.GsonConverterFactory;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * network  retrofit网络请求基础类
 * 功能配置
 */
public class RetrofitManager {
    public final String TAG = "RetrofitHelper";
    public HashMap<String, Retrofit> retrofitMap = new HashMap<>();//多地址配置
    /**
     * Read only when a client is built: null selects LogInterceptor, and setting it later does not
     * change clients already cached for a base URL.
     */
    public Interceptor interceptor = null;


    /**
     * build client
     */
    private OkHttpClient buildClient() {
        // Interceptors run in the order added, so the logging interceptor sees the request after
        // RequestInterceptor has handled it; all three timeouts are 30 seconds, and connectivity
        // failures are retried automatically.
        return new OkHttpClient.Builder()
                .retryOnConnectionFailure(true)
                .connectTimeout(30L, TimeUnit.SECONDS)
                .readTimeout(30L, TimeUnit.SECONDS)
                .writeTimeout(30L, TimeUnit.SECONDS)
                .addInterceptor(new RequestInterceptor())
                .addInterceptor(interceptor == null ? new LogInterceptor() : interceptor).build();
    }
    public Interceptor getInterceptor() {
        return interceptor;
    }

    public void setInterceptor(Interceptor interceptor) {
        this.interceptor = interceptor;
    }

    /**
     * The first call for a base URL builds and stores its Retrofit; later calls reuse it, and
     * Retrofit rejects a base URL that doesn't end with a slash.
     */
    public <T> T createService(final Class<T> serviceClass, final String baseUrl) {
        if (retrofitMap.get(baseUrl) == null)
            retrofitMap.put(baseUrl, new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(buildClient())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build());
        return retrofitMap.get(baseUrl).create(serviceClass);
    }
}
