// Stands in for the share SDK's user-info statistics record (cn.sharesdk.framework.b.b.b), absent from the repo.
package sdk.auth.core.share.model;

public class ShareResult {
	public int requestCode;
	public String userId;
	public String resultJson;
	public String platformInfo;
}
