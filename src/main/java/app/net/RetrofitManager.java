package app.net;

import app.net.converter.CustomConverterFactory;

import i.H;
import i.L;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import l.x;

/**
 * network  retrofit网络请求基础类
 * 功能配置
 */
public class RetrofitManager {
    public final String TAG = "RetrofitHelper";
    public HashMap<String, x> retrofitMap = new HashMap<>();//多地址配置
    public H interceptor = null;


    /**
     * build client
     */
    private L buildClient() {
        // Each client gets 30 second timeouts, RequestInterceptor first, then either the injected
        // interceptor or LogInterceptor.
        return new L.a_2()
                .yg(true)
                .F(30L, TimeUnit.SECONDS)
                .H(30L, TimeUnit.SECONDS)
                .I(30L, TimeUnit.SECONDS)
                .b(new RequestInterceptor())
                .b(interceptor == null ? new LogInterceptor() : interceptor).build();
    }
    public H getInterceptor() {
        return interceptor;
    }

    /**
     * Only affects clients built afterwards; cached entries in retrofitMap keep their old
     * interceptor.
     */
    public void setInterceptor(H interceptor) {
        this.interceptor = interceptor;
    }

    /**
     * Builds and caches one instance per base URL. The map is unsynchronized, so concurrent first
     * calls may build it twice.
     */
    public <T> T createService(final Class<T> serviceIns, final String baseUrl) {
        if (retrofitMap.get(baseUrl) == null)
            retrofitMap.put(baseUrl, new x.a_2()
                    .Jn(baseUrl)
                    .b(buildClient())
                    .a(CustomConverterFactory.create())
                    .a(l.a.a.h_2.create())
                    .build());
        return retrofitMap.get(baseUrl).b(serviceIns);
    }
}
