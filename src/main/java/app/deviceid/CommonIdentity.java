/*
 * Identity provider with the fixed key COMMON, whose level is read from AppEnv.level on each call.
 */
package app.deviceid;

import app.push.AppEnv;
import app.crash.report.IdentityProvider;

public class CommonIdentity implements IdentityProvider
{
    public final DeviceIdGenerator owner;

    public CommonIdentity(DeviceIdGenerator owner)
    {
        this.owner = owner;
    }

    @Override
    public int getLevel()
    {
        return AppEnv.level;
    }

    @Override
    public String getKey()
    {
        return "COMMON";
    }
}
