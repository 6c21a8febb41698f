/*
 * Receives authorization results; web load errors and SSO start failures arrive through onError.
 */
package sdk.auth.ui;

import android.os.Bundle;

public interface AuthListener {
	
	/** 完成授权 */
	public void onComplete(Bundle values);
	
	/** 取消授权 */
	public void onCancel();
	
	/** 授权出现异常 */
	public void onError(Throwable t);
	
}
