/*
 * Each test queues one answer on a MockWebServer and subscribes through ApiClient. It then
 * alternates short sleeps with idling the main looper until the callback records something, since
 * the request runs on another thread and callbacks may be posted to the main looper. Recorder
 * implements both ApiCallback and ClearableCallback, PlainRecorder only ErrorCallback, and both
 * log every call as a string so that a whole sequence can be compared. The assertions pin the
 * routing: 9999 goes only to showError, 501 to nothing but clear, other failing codes to onError
 * with a toast, and HTTP errors to onMessage with a generic toast.
 */
package app.net2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import app.model.BaseResult;
import app.net.RetrofitSingleton;
import d.t.a.e.callback.ClearableCallback;
import d.t.a.e.callback.ErrorCallback;
import d.t.a.e.converter.ApiException;
import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The network layer as its callers use it: RetrofitSingleton's service against a loopback server, answers routed by
 * ApiClient.subscribe through ApiObserver and ResultObserver.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {
    /**
     * One path serves both a GET and a POST, both built through RetrofitSingleton.
     */
    interface ResultService {
        @GET("result")
        Observable<BaseResult<String>> result();

        @POST("result")
        Observable<BaseResult<String>> post(@Body Map<String, String> body);
    }

    /** What a caller's transformer does with a server answer that is not a success. */
    static final ObservableTransformer<BaseResult<String>, BaseResult<String>> FAIL_ON_CODE = upstream -> upstream.map(r -> {
        // The ApiException carries the server's code and message on to the observers.
        if (!r.isSuccess()) throw new ApiException(r.getCode(), r.getMsg());
        return r;
    });
    /**
     * AS_IS leaves failing codes in the stream, so any routing of them is done by ApiClient's
     * observers alone.
     */
    static final ObservableTransformer<BaseResult<String>, BaseResult<String>> AS_IS = upstream -> upstream;

    /**
     * Implementing both interfaces makes the clearable branch and showError reachable.
     */
    static class Recorder implements ApiCallback<String>, ClearableCallback<String> {
        final List<String> calls = new ArrayList<>();
        public void onResult(BaseResult<String> result) { calls.add("result:" + result.getData()); }
        public void showError(String msg) { calls.add("showError:" + msg); }
        public void onMessage(String msg) { calls.add("message:" + msg); }
        public void onError(ApiException e) { calls.add("error:" + e.getErrCode() + ":" + e.getMsg()); }
        public void clear() { calls.add("clear"); }
    }

    /** An error callback that is not clearable and has no showError. */
    static class PlainRecorder implements ErrorCallback<String> {
        final List<String> calls = new ArrayList<>();
        public void onResult(BaseResult<String> result) { calls.add("result:" + result.getData()); }
        public void onMessage(String msg) { calls.add("message:" + msg); }
        public void onError(ApiException e) { calls.add("error:" + e.getErrCode()); }
    }

    MockWebServer server;
    ResultService service;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        // Pointing the base URL at the loopback server keeps every request local and recordable.
        service = RetrofitSingleton.getInstance().createService(ResultService.class, server.url("/").toString());
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private void answer(String json) {
        server.enqueue(new MockResponse().setHeader("Content-Type", "application/json").setBody(json));
    }

    /**
     * Waits up to 10 seconds for the first call, then sleeps 50 ms and idles once more, so calls
     * that follow the first one, such as a toast or a second callback, are in place before the
     * assertions.
     */
    private void run(ObservableTransformer<BaseResult<String>, BaseResult<String>> transformer, Object callback, List<String> calls) throws Exception {
        // callback is typed Object so one helper serves both recorder classes; the cast matches
        // the parameter type that subscribe takes.
        ApiClient.getInstance().subscribe(service.result(), transformer, (d.t.a.e.callback.ResultCallback) callback);
        long end = System.currentTimeMillis() + 10000;
        while (calls.isEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** blankj's ToastUtils shows its text in a view of its own. */
    static String latestToastText() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : textIn(toast.getView());
    }

    static String textIn(View view) {
        // Returns the text of the first non-empty TextView found depth first, or null when the
        // tree holds none.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) return ((TextView) view).getText().toString();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String text = textIn(((ViewGroup) view).getChildAt(i));
                if (text != null) return text;
            }
        }
        return null;
    }

    @Test
    public void successReachesOnResultThroughTheLoopbackServer() throws Exception {
        answer("{\"code\":200,\"status\":\"ok\",\"data\":\"hello\"}");
        Recorder callback = new Recorder();
        run(AS_IS, callback, callback.calls);
        // On success, only onResult runs and clear is not called.
        assertEquals(List.of("result:hello"), callback.calls);
        RecordedRequest request = server.takeRequest();
        assertEquals("/result", request.getPath());
    }

    @Test
    public void aRequestBodyIsSentAsJson() throws Exception {
        answer("{\"code\":200,\"status\":\"ok\",\"data\":\"saved\"}");
        Recorder callback = new Recorder();
        // The Chinese value checks that the body is sent as UTF-8 JSON without escaping.
        ApiClient.getInstance().subscribe(service.post(Map.of("content", "很好")), AS_IS, callback);
        for (int i = 0; i < 500 && callback.calls.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(List.of("result:saved"), callback.calls);
        RecordedRequest request = server.takeRequest();
        assertEquals("POST", request.getMethod());
        assertEquals("{\"content\":\"很好\"}", request.getBody().readUtf8());
        assertTrue(request.getHeader("Content-Type").startsWith("application/json"));
    }

    @Test
    public void failedCodeWithoutApiExceptionGoesToOnErrorOfAnErrorCallback() throws Exception {
        // There is no data field and the transformer is AS_IS, yet the failing code still reaches
        // onError, and no clear is recorded because PlainRecorder is not clearable.
        answer("{\"code\":5101,\"status\":\"bad\"}");
        PlainRecorder callback = new PlainRecorder();
        run(AS_IS, callback, callback.calls);
        assertEquals(List.of("error:5101"), callback.calls);
    }

    @Test
    public void code9999ReachesShowErrorOnly() throws Exception {
        answer("{\"code\":9999,\"status\":\"server says no\"}");
        Recorder callback = new Recorder();
        run(FAIL_ON_CODE, callback, callback.calls);
        // The text that reaches showError comes from the answer's status field.
        assertEquals(List.of("clear", "showError:server says no"), callback.calls);
        assertNull(latestToastText());
    }

    @Test
    public void code501ReachesNothing() throws Exception {
        answer("{\"code\":501,\"status\":\"ignored\"}");
        Recorder callback = new Recorder();
        run(FAIL_ON_CODE, callback, callback.calls);
        // Code 501 is swallowed after clear, with no error callback and no message.
        assertEquals(List.of("clear"), callback.calls);
    }

    @Test
    public void otherCodeReachesOnErrorWithAToastForClearable() throws Exception {
        answer("{\"code\":4000,\"status\":\"not found\"}");
        Recorder callback = new Recorder();
        run(FAIL_ON_CODE, callback, callback.calls);
        assertEquals(List.of("clear", "error:4000:not found"), callback.calls);
        // The toast carries the same status text that was passed to onError.
        assertEquals("not found", latestToastText());
    }

    @Test
    public void otherErrorsGoToTheParentObserver() throws Exception {
        // A bare HTTP 500 has no JSON body to carry a code, so it takes the parent observer's
        // path.
        server.enqueue(new MockResponse().setResponseCode(500));
        Recorder callback = new Recorder();
        run(FAIL_ON_CODE, callback, callback.calls);
        // contains is used here because the order of clear and onMessage is not pinned, and the
        // list is printed if the check fails.
        assertTrue(callback.calls.toString(), callback.calls.contains("message:网络连接错误，请检查网络设置"));
        assertTrue(callback.calls.contains("clear"));
        assertEquals("获取数据失败", latestToastText());
    }
}
