/*
 * File task that passes its owner and parameter map to DeviceIdGenerator.storeMap with the flag
 * false, then returns false.
 */
package app.deviceid;

import app.android.util.FileLocker;
import app.crash.report.FileTask;

import java.util.HashMap;

public class DeviceIdParamsTask implements FileTask
{
    public final DeviceIdGenerator owner;
    public final HashMap params;

    public DeviceIdParamsTask(DeviceIdGenerator owner, HashMap params)
    {
        this.owner = owner;
        this.params = params;
    }

    @Override
    public boolean execute(final FileLocker locker)
    {
        DeviceIdGenerator.storeMap(owner, params, false);
        return false;
    }
}
