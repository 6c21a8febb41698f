/*
 * Checks that DeviceIdManager hands out one stable device id and none once consent is refused. The
 * static deviceId cache is reset before each test, so each lookup after a reset must find the id
 * again without it. Consent is changed by writing directly into the ConsentState preferences.
 */
package app.deviceid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.text.TextUtils;

import app.crash.report.ConsentState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DeviceIdManagerTest {

    @Before
    public void forget() {
        DeviceIdManager.deviceId = null;
    }

    @Test
    public void theIdIsKeptAcrossCalls() {
        String id = DeviceIdManager.resolveDeviceId(new CommonIdentity(new DeviceIdGenerator()));
        assertFalse(TextUtils.isEmpty(id));
        assertEquals(id, DeviceIdManager.resolveDeviceId(new CommonIdentity(new DeviceIdGenerator())));

        // Clearing the cached field forces getDeviceId and loadDeviceId to recover the same id
        // without the cache, even with null arguments.
        DeviceIdManager.deviceId = null;
        assertEquals(id, DeviceIdManager.getDeviceId());
        assertEquals(id, DeviceIdManager.loadDeviceId(null, null));
    }

    @Test
    public void noIdOnceThePolicyIsRefused() {
        assertTrue(DeviceIdManager.getDeviceId() != null);
        // Writing KEY_GRANTED false into the consent preferences is enough for getDeviceId to
        // return null, even though an id was resolved just before.
        RuntimeEnvironment.getApplication()
                .getSharedPreferences(ConsentState.PREFERENCES, Context.MODE_PRIVATE)
                .edit().putBoolean(ConsentState.KEY_GRANTED, false).commit();

        assertNull(DeviceIdManager.getDeviceId());
    }
}
