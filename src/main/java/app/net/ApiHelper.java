/*
 * Sends Retrofit calls asynchronously and hands the raw string body or the failure to a
 * ResultListener, optionally wrapping the call in loading-dialog hooks. It can also map a request
 * URL back to a registered address in urlMap by comparing the two without their protocol prefix.
 */
package app.net;

import android.content.Context;

import d.t.a.e.json.TimeLogger;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * network  网络请求，根据具体的项目需求设计
 */
public class ApiHelper {
    //请求的地址的集合
    public HashMap<String, String> urlMap = new HashMap<>();

    private void showLoading(Context context) {
        //扩展加载框
    }

    private void hideLoading() {
        //扩展加载框
    }

    private HashMap<String, String> getParams() {
        return new HashMap<>();
    }

    public String matchUrlKey(String url) {
        String tag = "test";
        for (Map.Entry<String, String> urlEntity : urlMap.entrySet())
            if (url.contains(stripProtocol(urlEntity.getValue())))
                tag = urlEntity.getValue();
        return tag;
    }

    /**
     * replace removes the scheme wherever it occurs in the string, not only at the start.
     */
    public String stripProtocol(String url) {
        url = url.replace("https://", "");
        return url.replace("http://", "");
    }

    /**
     * Passes false, so this overload never shows or hides the loading dialog.
     */
    private <T> Call execute(Call call, final ResultListener listener, Context context) {
        execute(call, listener, false, context);
        return call;
    }

    /**
     * closeDialog is a Boolean, so passing null throws on unboxing before the call is enqueued.
     */
    private <T> Call execute(Call call, final ResultListener listener, final Boolean closeDialog, Context context) {
        if (closeDialog) showLoading(context);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call,final Response<String> response) {
                if (closeDialog) hideLoading();
                // onResponse runs for any HTTP status; Retrofit's body() is null for non-2xx
                // responses, so the listener can receive null here.
                listener.onSuccess(response.body());
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                t.printStackTrace();
                // A logging failure is caught so that listener.onFailure below is still reached.
                try {
                    TimeLogger.getInstance().log(TimeLogger.requestTag,"onFailure:  "+t.getMessage());
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                listener.onFailure(t);
                if (closeDialog) hideLoading();
            }
        });
        return call;
    }

}
