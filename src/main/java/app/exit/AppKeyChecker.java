/*
 * Gates work on the app key: an empty current key or a set verified flag answers false; with no
 * remembered key it starts a background verification and answers true; otherwise it answers
 * whether the current and remembered keys match.
 */
package app.exit;

import android.text.TextUtils;

import app.push.AppEnv;
import sdk.auth.core.log.SdkLogger;

/**
 * appkey校验辅助类
 */
public class AppKeyChecker {
	public static volatile boolean verified;
	public static String appKey;// 上一次正确执行的appkey

	/**
	 * 校验当前应用的appkey,
	 * 没有保存的appkey时异步校验,否则直接判定appkey是否相同
	 *
	 * @return true-能相同执行;false-反之
	 */
	public static boolean checkAppKey() {
		final String currentAppKey = AppEnv.getAppKey();
		if (verified || TextUtils.isEmpty(currentAppKey)) return false;

		if (TextUtils.isEmpty(appKey)) {// verify the appkey
			SdkLogger.getInstance().debug("CheckAppKeyAsynchronously verify the appkey");
			AppKeyVerifyThread thread = new AppKeyVerifyThread();
			thread.start();
		} else {// Determine whether successAppKey is equal to mobsdk.getappkey
			SdkLogger.getInstance().debug("CheckAppKeyDetermine whether successAppKey is equal to mobsdk.getappkey");
			return currentAppKey.equals(AppKeyChecker.appKey);
		}
		// Reached only after the verification thread starts, so the caller proceeds before the
		// verification outcome is known.
		return true;
	}
}
