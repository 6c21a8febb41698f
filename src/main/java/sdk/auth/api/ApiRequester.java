/*
 * Shared, lazily created HTTP client whose every request path first records the API method name
 * and base version and then delegates to the HttpClient superclass. The four-argument post passes
 * a null file into the file-taking get chain and so ends in httpPost. The four-argument get
 * instead passes null headers and callback to the six-argument get, which uses httpGet. fetch
 * sends a raw request with a body and hands the response to a stream consumer.
 */
package sdk.auth.api;

import android.text.TextUtils;

import app.net.http.HttpClient;
import app.net.http.RequestBody;
import app.push.tools.http.RequestParam;
import app.net.http.StreamConsumer;
import app.exit.SdkUtils;

import java.util.ArrayList;

public class ApiRequester extends HttpClient {
	public static ApiRequester instance;

	public static ApiRequester getInstance() {
		if (instance == null) {
			instance = new ApiRequester();
		}
		return instance;
	}

	public String post(String url, ArrayList<RequestParam<String>> form, String method, int baseVersion) throws Throwable {
		// The null lands in the RequestParam file parameter of the only five-argument get, so this
		// request goes through httpPost with no file.
		return get(url, form, null, method, baseVersion);
	}

	public String post(String url, ArrayList<RequestParam<String>> form, ArrayList<RequestParam<String>> header,
			Callback callback, String method, int baseVersion) throws Throwable {
		recordCall(method, baseVersion);
		return super.httpPost(url, form, header, callback);
	}

	public String get(String url, ArrayList<RequestParam<String>> urlParams, String method, int baseVersion) throws Throwable {
		// The ArrayList cast routes the call to the headers-and-callback overload, so this request
		// ends in httpGet rather than in the file chain.
		return get(url, urlParams, (ArrayList) null, null, method, baseVersion);
	}

	public String get(String url, ArrayList<RequestParam<String>> urlParams, ArrayList<RequestParam<String>> headers,
			Callback callback, String method, int baseVersion) throws Throwable {
		recordCall(method, baseVersion);
		return super.httpGet(url, urlParams, headers, callback);
	}

	/**
	 * The overloads with a file add defaults step by step and end in the seven argument form.
	 */
	public String get(String url, ArrayList<RequestParam<String>> urlParams, RequestParam<String> file, String method,
			int baseVersion) throws Throwable {
		return get(url, urlParams, file, null, method, baseVersion);
	}

	public String get(String url, ArrayList<RequestParam<String>> urlParams, RequestParam<String> file,
			ArrayList<RequestParam<String>> headers, String method, int baseVersion) throws Throwable {
		return get(url, urlParams, file, headers, null, method, baseVersion);
	}

	public String get(String url, ArrayList<RequestParam<String>> uriParams, RequestParam<String> file,
			ArrayList<RequestParam<String>> headers, Callback callback, String method, int baseVersion) throws Throwable {
		recordCall(method, baseVersion);
		return super.httpPost(url, uriParams, file, headers, callback);
	}

	public void fetch(String url, ArrayList<RequestParam<String>> headers, RequestBody body, StreamConsumer callback,
			String method, int baseVersion) throws Throwable {
		recordCall(method, baseVersion);
		super.rawGet(url, headers, body, callback, null);
	}

	private void recordCall(String method, int baseVersion) {
		// 统计版本
		if (!TextUtils.isEmpty(method) && baseVersion > 0) {
			SdkUtils.recordApiVersion(method, baseVersion);
		}
	}
}
