/*
 * Shared network client that builds a Retrofit ApiService for a matched URL key and runs each
 * request through a common pipeline. subscribe composes the project-wide transformer, then the
 * caller's scheduler, and hands the result to an ApiObserver that forwards results and errors to
 * the callback.
 */
package app.net2;

import app.net.ApiHelper;
import app.net.RetrofitSingleton;
import app.net.Transformers;

import d.t.a.e.callback.ResultCallback;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;

/**
 * 调用网络请求api的类
 */
public class ApiClient extends ApiHelper {
    public static ApiClient instance;
    /**
     * Created lazily on first call and then reused for every later call.
     */
    public static ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient();
        }
        return instance;
    }

    private ApiService createService(String urlKey) {
        String matchedUrlKey = matchUrlKey(urlKey);
        return RetrofitSingleton.getInstance().createService(ApiService.class, matchedUrlKey);
    }

    public  void subscribe(Observable observable, ObservableTransformer scheduler, ResultCallback callback) {
        // The global transformer is applied before the caller's scheduler, so its steps run ahead
        // of any thread switching the scheduler adds.
        observable
                .compose(Transformers.getTransformer())
                .compose(scheduler)
                .subscribe(new ApiObserver(callback));
    }
    public void fetchDefault(ObservableTransformer scheduler, ResultCallback<String> callback) {
        // An empty key goes through matchUrlKey, so the base URL used is whatever that lookup
        // returns for it.
        Observable observable = createService("").requestBody();
        subscribe(observable, scheduler, callback);
    }

}
