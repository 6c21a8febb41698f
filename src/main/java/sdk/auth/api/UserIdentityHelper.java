/*
 * Forwards the user identity lookup to IdentityProvider and returns its result unchanged.
 */
package sdk.auth.api;

import app.push.identity.IdentityProvider;

public class UserIdentityHelper {

	/**
	 * 获取用户身份标识
	 * 
	 * @return 用户身份标识
	 */
	public static String getUserIdentity() {
		return IdentityProvider.getUserIdentity();
	}
}
