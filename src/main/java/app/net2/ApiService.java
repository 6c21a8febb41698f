/*
 * Retrofit interface that extends the base ApiService with a GET to a full URL and a requestBody
 * call that ApiClient uses for its default fetch.
 */
package app.net2;

import io.reactivex.Observable;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface ApiService extends app.net.ApiService {
    /**
     * The full URL is given on each call, and the query values are passed as already encoded; the
     * user agent goes in a header named User-Agent1.
     */
    @GET
    Call<String> getWithQuery(@Header("User-Agent1") String userAgent, @Url String url, @QueryMap(encoded = true) HashMap<String, String> params);

    Observable<String> requestBody();
}
