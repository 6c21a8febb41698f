/*
 * OkHttp interceptor that logs each exchange (timestamp, URL, URL-decoded request body and
 * pretty-printed response) through TimeLogger, then returns a rebuilt response whose body was read
 * fully into memory so later readers can still consume it.
 */
package app.net;

import d.t.a.e.json.JsonFormatter;
import d.t.a.e.json.TimeLogger;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

import java.io.IOException;
import java.net.URLDecoder;

public class LogInterceptor implements Interceptor {
    /**
     * Copies the body into an okio Buffer and URL-decodes it as UTF-8, so a form body "a=1%20b+c"
     * is logged as "a=1 b c". A missing body, as on GET, gives "", and an IOException gives "did
     * not work".
     */
    private String bodyToString(final RequestBody body) {
        try {
            final Buffer buffer = new Buffer();
            if (body != null)
                body.writeTo(buffer);
            else return "";
            return URLDecoder.decode(buffer.readUtf8(), "utf-8");
        } catch (final IOException e) {
            return "did not work";
        }
    }


    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        //得到请求对象
        final Request request = chain.request();
        //接着调用chain.proceed(request)将请求发射出去拿到响应内容
        String url = request.url().toString();
        String requestBody = "";
        try {
            requestBody = bodyToString(request.body());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        Response response = chain.proceed(request);
        // string() reads and closes the one-shot body, which is why a new body built from the same
        // text is attached before returning.
        final String responseBody = response.body().string();
        String printLongBody = JsonFormatter.formatJson(responseBody);
        // 输出请求日志
        String resultBody = "\n\n*****请求时间*****" + TimeLogger.getInstance().currentTimestamp() + "\n" + "*****" + "url:" + url + "\n" + "*****" + "参数：" + requestBody + "\n" + "*****" + "返回值：" + printLongBody + "\n\n";
        TimeLogger.getInstance().log(TimeLogger.requestTag, resultBody);
        // Keeps the original content type so converters downstream see the same media type.
        return response.newBuilder().body(ResponseBody.create(response.body().contentType(), responseBody)).build();

    }

}
