/*
 * File task that asks DeviceIdGenerator.requestDeviceId for an id with the given identity and tag,
 * then stores it in result[0]. The one-slot array carries the value out because execute returns
 * only a boolean.
 */
package app.deviceid;

import app.android.util.FileLocker;
import app.crash.report.FileTask;
import app.crash.report.IdentityProvider;

public class DeviceIdFetchTask implements FileTask
{
    public final DeviceIdGenerator owner;
    public final String[] result;
    public final IdentityProvider identity;
    public final String tag;

    public DeviceIdFetchTask(DeviceIdGenerator owner, String[] result, IdentityProvider identity, String tag)
    {
        this.owner = owner;
        this.result = result;
        this.identity = identity;
        this.tag = tag;
    }

    @Override
    public boolean execute(final FileLocker locker)
    {
        result[0] = DeviceIdGenerator.requestDeviceId(owner, identity, false, tag);
        return false;
    }
}
