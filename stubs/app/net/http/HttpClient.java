// Stands in for the Mob SDK's HTTP helper (com.mob.tools.network.NetworkHelper), absent from the repo: plain HttpURLConnection requests.
package app.net.http;

import android.net.Uri;

import app.push.tools.http.RequestParam;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

public class HttpClient {

	/** Timeouts of one request, in milliseconds. */
	public static class Callback {
		public int readTimeout;
		public int connectionTimeout;
	}

	public String httpGet(String url, ArrayList<RequestParam<String>> params, ArrayList<RequestParam<String>> headers, Callback callback) throws Throwable {
		String query = encode(params);
		HttpURLConnection conn = open(query.length() == 0 ? url : url + (url.contains("?") ? "&" : "?") + query, headers, callback);
		return read(conn);
	}

	public String httpPost(String url, ArrayList<RequestParam<String>> params, ArrayList<RequestParam<String>> headers, Callback callback) throws Throwable {
		HttpURLConnection conn = open(url, headers, callback);
		conn.setDoOutput(true);
		conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
		OutputStream os = conn.getOutputStream();
		os.write(encode(params).getBytes("utf-8"));
		os.close();
		return read(conn);
	}

	/** Posts the form and, when given, the file named by file.value as multipart/form-data. */
	public String httpPost(String url, ArrayList<RequestParam<String>> params, RequestParam<String> file, ArrayList<RequestParam<String>> headers, Callback callback) throws Throwable {
		if (file == null) {
			return httpPost(url, params, headers, callback);
		}
		String boundary = "----" + System.currentTimeMillis();
		HttpURLConnection conn = open(url, headers, callback);
		conn.setDoOutput(true);
		conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
		OutputStream os = conn.getOutputStream();
		if (params != null) {
			for (RequestParam<String> param : params) {
				os.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + param.name + "\"\r\n\r\n" + param.value + "\r\n").getBytes("utf-8"));
			}
		}
		File upload = new File(file.value);
		os.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + file.name + "\"; filename=\"" + upload.getName()
				+ "\"\r\nContent-Type: application/octet-stream\r\n\r\n").getBytes("utf-8"));
		copy(new FileInputStream(upload), os);
		os.write(("\r\n--" + boundary + "--\r\n").getBytes("utf-8"));
		os.close();
		return read(conn);
	}

	/** Hands the response stream to the consumer; a body, when given, is sent first. */
	public void rawGet(String url, ArrayList<RequestParam<String>> headers, RequestBody body, StreamConsumer consumer, Callback callback) throws Throwable {
		HttpURLConnection conn = open(url, headers, callback);
		if (body != null) {
			conn.setDoOutput(true);
			OutputStream os = conn.getOutputStream();
			copy(body.getInputStream(), os);
			os.close();
		}
		InputStream is = conn.getResponseCode() < 300 ? conn.getInputStream() : conn.getErrorStream();
		try {
			if (consumer != null) {
				consumer.onResponse(is);
			}
		} finally {
			if (is != null) {
				is.close();
			}
			conn.disconnect();
		}
	}

	private static HttpURLConnection open(String url, ArrayList<RequestParam<String>> headers, Callback callback) throws Throwable {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		if (callback != null) {
			conn.setReadTimeout(callback.readTimeout);
			conn.setConnectTimeout(callback.connectionTimeout);
		}
		if (headers != null) {
			for (RequestParam<String> header : headers) {
				conn.setRequestProperty(header.name, header.value);
			}
		}
		return conn;
	}

	private static String encode(ArrayList<RequestParam<String>> params) {
		StringBuilder sb = new StringBuilder();
		if (params != null) {
			for (RequestParam<String> param : params) {
				if (sb.length() > 0) {
					sb.append('&');
				}
				sb.append(Uri.encode(param.name)).append('=').append(Uri.encode(param.value == null ? "" : param.value));
			}
		}
		return sb.toString();
	}

	/** The body of a 2xx response; any other status is thrown with its body. */
	private static String read(HttpURLConnection conn) throws Throwable {
		int code = conn.getResponseCode();
		InputStream is = code < 300 ? conn.getInputStream() : conn.getErrorStream();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		if (is != null) {
			copy(is, out);
		}
		conn.disconnect();
		String text = out.toString("utf-8");
		if (code >= 300) {
			throw new Throwable("HTTP " + code + ": " + text);
		}
		return text;
	}

	private static void copy(InputStream is, OutputStream os) throws Throwable {
		byte[] buf = new byte[8192];
		for (int n = is.read(buf); n > 0; n = is.read(buf)) {
			os.write(buf, 0, n);
		}
		is.close();
	}
}
