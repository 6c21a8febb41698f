/*
 * Background thread that reloads the device id through DeviceIdManager.fetchDeviceId, passing the
 * cached id, and replaces the cache only with a non-empty result; errors are logged as warnings.
 */
package app.deviceid;

import android.text.TextUtils;

import rx.flow.ErrorReporter;
import app.crash.report.IdentityProvider;

public final class DeviceIdLoader extends Thread
{
    public final IdentityProvider identity;

    public DeviceIdLoader(IdentityProvider identity)
    {
        super();
        this.identity = identity;
    }

    @Override
    public void run() {
        try {
            String id = DeviceIdManager.fetchDeviceId(identity, DeviceIdManager.deviceId);
            if (!TextUtils.isEmpty(id)) {
                DeviceIdManager.deviceId = id;
            }
        } catch (Throwable e)  {
            ErrorReporter.getInstance().warn(e);
        }
    }
}
