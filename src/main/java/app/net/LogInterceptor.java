package app.net;

import d.t.a.e.json.JsonFormatter;
import d.t.a.e.json.TimeLogger;

import i.H;
import i.O;
import i.T;
import i.U;
import i.W;

import java.io.IOException;
import java.net.URLDecoder;

public class LogInterceptor implements H {
    private String bodyToString(final T request) {
        try {
            final j.g_2 buffer = new j.g_2();
            if (request != null)
                request.a(buffer);
            else return "";
            // Decodes the form body as UTF-8 for readable logs; a null body logs as an empty
            // string.
            return URLDecoder.decode(buffer.Be(), "utf-8");
        } catch (final IOException e) {
            return "did not work";
        }
    }


    @Override
    public U a(H.a_2 chain) throws IOException {
        //得到请求对象
        final O request = chain.nf();
        //接着调用chain.proceed(request)将请求发射出去拿到响应内容
        String url = request.ava().toString();
        String requestBody = "";
        try {
            // Body read errors are caught so logging never blocks the request.
            requestBody = bodyToString(request.ge());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        U response = chain.b(request);
        // Reading the body consumes the stream, so the response is rebuilt below with the buffered
        // string; otherwise the caller would get an empty body.
        final String responseBody = response.ge().Wwa();
        String printLongBody = JsonFormatter.formatJson(responseBody);
        // 输出请求日志
        String resultBody = "\n\n*****请求时间*****" + TimeLogger.getInstance().currentTimestamp() + "\n" + "*****" + "url:" + url + "\n" + "*****" + "参数：" + requestBody + "\n" + "*****" + "返回值：" + printLongBody + "\n\n";
        TimeLogger.getInstance().log(TimeLogger.requestTag, resultBody);
        // Keeps the original content type for the rebuilt body.
        return response.newBuilder().b(W.a(response.ge().Kwa(), responseBody)).build();

    }

}
