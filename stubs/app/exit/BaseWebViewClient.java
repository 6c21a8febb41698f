// Stands in for the share SDK's WebView client base (cn.sharesdk.framework.SSDKWebViewClient), absent from the repo.
package app.exit;

import android.webkit.WebViewClient;

public class BaseWebViewClient extends WebViewClient {
}
