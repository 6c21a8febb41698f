/*
 * Click handler that opens the website string resource, when the app defines one, in a view
 * activity.
 */
package sdk.auth.ui;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import app.android.util.MediaUtil;
import sdk.auth.core.log.SdkLogger;

public class WebsiteClickListener implements View.OnClickListener {

	public final WebAuthPage owner;

	public WebsiteClickListener(WebAuthPage owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		try {
			String website = null;
			// 是否有配置官网地址
			int resId = MediaUtil.getStringRes(v.getContext(), "ssdk_website");
			// A resource id of zero or less means the resource is absent, so website stays null
			// and nothing opens.
			if (resId > 0) {
				website = v.getResources().getString(resId);
			}
			if (TextUtils.isEmpty(website) == false) {
				Uri uri = Uri.parse(website);
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				v.getContext().startActivity(intent);
			}
		} catch (Throwable t) {
			SdkLogger.getInstance().warn(t);
		}
	}

}
