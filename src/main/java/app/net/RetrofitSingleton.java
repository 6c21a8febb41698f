/*
 * Lazily creates one shared instance so all callers share the same per-URL Retrofit cache and
 * interceptor setting.
 */
package app.net;

/**
 * network   单例模式
 */
public class RetrofitSingleton extends RetrofitManager {
    public static RetrofitSingleton instance = null;

    public static RetrofitSingleton getInstance() {
        // The lock is held on the class while checking and creating, so concurrent first callers
        // get the same instance.
        synchronized (RetrofitSingleton.class) {
            if (instance == null)
                instance = new RetrofitSingleton();
        }
        return instance;
    }
}
