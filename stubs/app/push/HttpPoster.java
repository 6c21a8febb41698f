// Stand-in for MobCommons' HTTP poster (com.mob.commons network helper, Mob's own repository, not served): POSTs a JSON body.
package app.push;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.zip.GZIPOutputStream;

public class HttpPoster {

    private final int bufferSize;
    private final String userAgent;
    private final String contentType;

    public HttpPoster(int bufferSize, String userAgent, String contentType) {
        this.bufferSize = bufferSize;
        this.userAgent = userAgent;
        this.contentType = contentType;
    }

    /**
     * POSTs the body as JSON (gzipped when asked) and returns the JSON reply as a map, or null for
     * an empty reply. Throws when the server cannot be reached or answers with an error status.
     */
    public Object post(HashMap<String, Object> body, String url, boolean gzip) throws Throwable {
        Gson gson = new Gson();
        byte[] data = gson.toJson(body).getBytes("UTF-8");
        if (gzip) {
            ByteArrayOutputStream zipped = new ByteArrayOutputStream();
            GZIPOutputStream out = new GZIPOutputStream(zipped);
            out.write(data);
            out.close();
            data = zipped.toByteArray();
        }
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", TextUtils.isEmpty(contentType) ? "application/json" : contentType);
            if (!TextUtils.isEmpty(userAgent)) {
                conn.setRequestProperty("User-Agent", userAgent);
            }
            if (gzip) {
                conn.setRequestProperty("Content-Encoding", "gzip");
            }
            OutputStream out = conn.getOutputStream();
            out.write(data);
            out.close();
            int code = conn.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                throw new Throwable("HTTP " + code);
            }
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream reply = new ByteArrayOutputStream();
            byte[] buffer = new byte[bufferSize > 0 ? bufferSize : 1024];
            int len;
            while ((len = in.read(buffer)) != -1) {
                reply.write(buffer, 0, len);
            }
            in.close();
            String text = reply.toString("UTF-8");
            return TextUtils.isEmpty(text) ? null : gson.fromJson(text, HashMap.class);
        } finally {
            conn.disconnect();
        }
    }
}
