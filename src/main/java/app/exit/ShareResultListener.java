/*
 * Wraps a SessionListener so that each session outcome first restores the delegate as the owner's
 * listener and then reports to it with the stored request code and extras. On success it also
 * copies user tags into the session store when tags are enabled. It then builds a ShareResult from
 * the session and result map and hands it to the ShareDispatcher when one exists. Failures are
 * logged, and failures and events both reach the delegate through onResult, the same as
 * completions.
 */
package app.exit;

import android.text.TextUtils;

import app.android.util.JsonCodec;
import sdk.auth.core.log.SdkLogger;
import sdk.auth.core.share.ShareDispatcher;
import sdk.auth.core.share.model.ShareResult;
import sdk.auth.ui.TaskExecutor;

import java.util.HashMap;

/**
 * 分享授权结果监控
 */
public class ShareResultListener implements SessionListener {

	public final AuthManager owner;
	public final SessionListener delegate;
	public final int requestCode;
	public final HashMap extras;

	public ShareResultListener(AuthManager owner, SessionListener delegate, int requestCode, HashMap extras) {
		this.owner = owner;
		this.delegate = delegate;
		this.requestCode = requestCode;
		this.extras = extras;
	}

	@Override
	public void onResult(Session session, int action, HashMap<String, Object> result) {
		// The delegate must be set back before the null check below, because the check and the
		// call both read the listener from the owner.
		AuthManager.setListener(owner, delegate);
		if (AuthManager.getListener(owner) != null) {
			// Errors while serialising tags are swallowed, so the delegate callback below still
			// runs.
			try {
				if (SdkUtils.isUserTagsEnabled()) {
					String text = new JsonCodec().toJson(TaskExecutor.getInstance().getTags());
					if (!TextUtils.isEmpty(text)) {
						session.getStore().put("userTags", text);
					}
				}
			} catch (Exception e) {
			}
			AuthManager.getListener(owner).onResult(session, requestCode, extras);
		}

		ShareResult shareResult = new ShareResult();
		shareResult.requestCode = session.getRequestCode();
		// For this platform the user id comes from the store's "name" entry instead of getUserId.
		if ("TencentWeibo".equals(session.getName())) {
			// 腾讯微博
			shareResult.userId = session.getStore().get("name");
		} else {
			shareResult.userId = session.getStore().getUserId();
		}
		shareResult.resultJson = new JsonCodec().toJson(result);
		shareResult.platformInfo = AuthManager.getPlatformInfo(owner, session);

		ShareDispatcher dispatcher = ShareDispatcher.getInstance();
		if (dispatcher != null) {
			dispatcher.dispatch(shareResult);
		}
	}

	@Override
	public void onFailure(Session session, int action, Throwable t) {
		SdkLogger.getInstance().error(t);
		AuthManager.setListener(owner, delegate);
		// 失败时同样以完成回调原监听器
		if (AuthManager.getListener(owner) != null) {
			AuthManager.getListener(owner).onResult(session, requestCode, extras);
		}
	}

	@Override
	public void onEvent(Session session, int action) {
		AuthManager.setListener(owner, delegate);
		if (AuthManager.getListener(owner) != null) {
			AuthManager.getListener(owner).onResult(session, requestCode, extras);
		}
	}

}
