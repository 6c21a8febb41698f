/*
 * Supplies everything one authorization needs: the platform, both URLs, the listener and the
 * callback, plus factories that the web and SSO activities call to get their client or handler.
 */
package sdk.auth.ui;

import app.exit.Session;

public interface AuthSession {
	
	/** 平台实例 */
	Session getPlatform();
	
	/** 授权地址 */
	String getAuthUrl();
	
	/** 重定向地址 */
	String getRedirectUrl();
	
	/** 启动授权的回调侦听器 */
	AuthListener getListener();
	
	/** 授权回调 */
	AuthCallback getCallback();
	
	/** 创建一个WebView客户端 */
	AuthWebViewClient createWebViewClient(AuthActivity activity);
	
	/** 创建一个SSO授权句柄 */
	SsoHandler createSsoHandler(SsoAuthActivity activity);
	
}
