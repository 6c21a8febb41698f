/*
 * Background thread that rebuilds the stored map from scratch around a given device id. Under the
 * generator lock it starts a map holding only duid, applies the duid and identity updates, and
 * always saves the result. Any error is logged as a warning.
 */
package app.deviceid;

import rx.flow.ErrorReporter;
import app.crash.report.IdentityProvider;

import java.util.HashMap;

public class DeviceIdSyncThread extends Thread
{
    public final DeviceIdGenerator owner;
    public final String deviceId;
    public final IdentityProvider identity;

    public DeviceIdSyncThread(DeviceIdGenerator owner, String deviceId, IdentityProvider identity)
    {
        super();
        this.owner = owner;
        this.deviceId = deviceId;
        this.identity = identity;
    }

    @Override
    public void run()
    {
        synchronized (DeviceIdGenerator.lock()) {
            try {
                HashMap map = new HashMap();
                map.put("duid", deviceId);
                DeviceIdGenerator.updateDuid(owner, map, deviceId);
                DeviceIdGenerator.updateIdentity(owner, map, identity);
                DeviceIdGenerator.saveMap(owner, map);
            } catch (Throwable e) {
                ErrorReporter.getInstance().warn(e);
            }
        }
    }
}
