/*
 * Checks that AppKeyChecker answers optimistically at first and refuses the key once its
 * background verification ends.
 */
package app.exit;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppKeyCheckerTest {

	@Test public void keyIsRefusedOnceTheServerAnswers() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		Bundle meta = new Bundle();
		meta.putString("Mob-AppKey", "key");
		// The key goes into the application's manifest meta-data through the package manager
		// shadow, so the checker has a key to check.
		shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = meta;
		// Both statics are reset so that no earlier run can leave a verified flag or a cached key
		// behind.
		AppKeyChecker.verified = false;
		AppKeyChecker.appKey = null;

		// The first check is optimistic while the verification runs in the background.
		assertTrue(AppKeyChecker.checkAppKey());
		// Polls up to 50 times at 20 ms, about one second, for the background verification to set
		// verified.
		for (int i = 0; i < 50 && !AppKeyChecker.verified; i++) {
			Thread.sleep(20);
		}
		assertFalse(AppKeyChecker.checkAppKey());
	}
}
