// Stands in for the share SDK's manager singleton (absent from the repo); the parameter holder only keeps a reference to it.
package lib.share.core.framework.manager;

public class ShareManager {
	public static ShareManager instance;

	public static synchronized ShareManager getInstance() {
		if (instance == null) {
			instance = new ShareManager();
		}
		return instance;
	}
}
