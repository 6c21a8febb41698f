/*
 * Gathers device and app helpers at construction and builds a user-agent string from the package
 * name, app version, a fixed SDK token and the OS version. Constructing it needs AppEnv's context.
 */
package qrcode;

import app.push.AppEnv;
import app.net.http.HttpClient;
import app.android.util.DeviceContext;
import app.android.util.JsonCodec;
import lib.share.core.framework.manager.ShareManager;

/**
 * 发送参数
 *
 */
public class ShareInfo {
	
	public JsonCodec deviceInfo = new JsonCodec();

	public HttpClient sdkParams = new HttpClient();

	public DeviceContext appInfo = DeviceContext
			.getInstance(AppEnv.getContext());

	public String userAgent;

	public ShareManager shareManager = ShareManager
			.getInstance();

	public ShareInfo() {
		// Field initializers run before this body, so appInfo is already available to supply the
		// package name and version.
		StringBuilder sb = new StringBuilder();
		sb.append(appInfo.getPackageName()).append("/").append(appInfo.getAppVersion())
				.append(" ").append("ShareSDK/3.8.7")
				.append(" ").append("Android/" + appInfo.getOsVersion());
		this.userAgent = sb.toString();
	}
}
