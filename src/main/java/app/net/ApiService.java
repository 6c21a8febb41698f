/*
 * Retrofit interface with two generic endpoints that take the full URL per call, send a custom
 * User-Agent1 header and return the raw response body as a String.
 */
package app.net;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * module   定义api接口
 */

public interface ApiService {
    /**
     * Form-encoded POST: each map entry becomes a form field in the request body.
     */
    @POST//post常用
    @FormUrlEncoded
    Call<String> post(@Header(value = "User-Agent1") String userAgent, @Url String url, @FieldMap HashMap<String, String> parameters);

    /**
     * encoded = true sends query keys and values as given, so callers must encode them beforehand.
     */
    @GET//get常用
    Call<String> get(@Header(value = "User-Agent1") String userAgent, @Url String url, @QueryMap(encoded = true) HashMap<String, String> parameters);
}
