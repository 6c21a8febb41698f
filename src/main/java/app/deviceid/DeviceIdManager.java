/*
 * Holds the process-wide cached device id and decides when to generate, reload or refresh it. In
 * resolveDeviceId the identity is registered, an empty cache is filled from DeviceIdGenerator, and
 * a DeviceIdLoader thread starts when the id is new or the identity key is seen for the first
 * time. loadDeviceId runs under its own lock and chooses the generator call from the consent
 * state.
 */
package app.deviceid;

import android.content.Context;
import android.text.TextUtils;

import app.net.marker.LongMarker;
import app.crash.report.ConsentState;
import app.crash.report.ConsentState.DeviceIdSource;
import app.crash.report.DeviceIdProvider;
import app.crash.report.IdentityProvider;
import app.crash.report.StartupInit;

import java.util.HashSet;

public final class DeviceIdManager implements LongMarker
{
    /**
     * Identity keys already seen by resolveDeviceId; a new key forces one background refresh.
     */
    public static HashSet<String> registeredKeys = new HashSet<String>();
    public static Object lock = new Object();

    public static String deviceId;


    /**
     * Returns null when opted out; an id generated here is returned but not cached.
     */
    public static String getDeviceId()
    {
        if (isDisabled()) {
            return null;
        }
        if (deviceId != null) {
            return deviceId;
        }

        DeviceIdGenerator generator = new DeviceIdGenerator();
        return generator.generate(true, true);
    }

    public static boolean isDisabled()
    {
        return ConsentState.isOptedOut();
    }

    public static String fetchDeviceId(IdentityProvider identity, String id) {
        return loadDeviceId(identity, id);
    }

    /**
     * Trace: on the first call for key COMMON with an empty cache, the key is new, generate fills
     * deviceId and a loader thread starts. A second call with the same key only returns the cache.
     */
    public static synchronized String resolveDeviceId(IdentityProvider identity)
    {
        boolean forceSave = false;
        if (identity != null) {
            DeviceIdProvider.register(identity);

            forceSave = !registeredKeys.contains(identity.getKey());
            if (forceSave) {
                registeredKeys.add(identity.getKey());
            }
        }

        if (TextUtils.isEmpty(deviceId)) {
             DeviceIdGenerator generator = new DeviceIdGenerator();
            deviceId = generator.generate(true, true);
            forceSave = true;
        }

        // Reached only when generation gave nothing; a value from generate() here is returned
        // without being cached.
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = loadDeviceId(identity, null);
            if (TextUtils.isEmpty(deviceId)) {
                DeviceIdGenerator generator = new DeviceIdGenerator();
                return generator.generate();
            }
        }
        else if (forceSave) {
            new DeviceIdLoader(identity).start();
        }

        return deviceId;
    }

    public static String getDeviceIdFromContext(Context context) {
        return DeviceIdSource.fromContext(context);
    }

    public static String loadDeviceId(IdentityProvider identity, String id)
    {
        synchronized (lock) {
            DeviceIdGenerator generator = new DeviceIdGenerator();
            StartupInit.init();
            if (ConsentState.isRestricted() || !ConsentState.isAllowed()) {
                return generator.generate(false, true);
            }
            else {
                return generator.generate(identity, id);
            }
        }
    }
}
