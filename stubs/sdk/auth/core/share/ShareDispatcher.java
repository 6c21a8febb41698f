// Stands in for the share SDK's statistics manager (cn.sharesdk.framework.b.d), absent from the repo: keeps the records it is given.
package sdk.auth.core.share;

import sdk.auth.core.share.model.ShareResult;

import java.util.ArrayList;

public class ShareDispatcher {
	public static ShareDispatcher instance;

	public final ArrayList<ShareResult> records = new ArrayList<ShareResult>();

	public static synchronized ShareDispatcher getInstance() {
		if (instance == null) {
			instance = new ShareDispatcher();
		}
		return instance;
	}

	public synchronized void dispatch(ShareResult result) {
		records.add(result);
	}
}
