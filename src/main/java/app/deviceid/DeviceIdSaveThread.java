/*
 * Background thread that writes the device id map back only when something changed. Under the
 * generator lock it refreshes the duid when either staleness check says so, then lets
 * updateIdentity report a change. saveMap runs only if one of these, or the constructor flag,
 * asked for a save. Any error ends the run as a warning.
 */
package app.deviceid;

import rx.flow.ErrorReporter;
import app.crash.report.IdentityProvider;

import java.util.HashMap;

public class DeviceIdSaveThread extends Thread
{
    public final DeviceIdGenerator owner;
    public final boolean forceSave;
    public final HashMap params;
    public final IdentityProvider identity;

    public DeviceIdSaveThread(DeviceIdGenerator owner, boolean forceSave, HashMap params, IdentityProvider identity)
    {
        super();
        this.owner = owner;
        this.forceSave = forceSave;
        this.params = params;
        this.identity = identity;
    }

    @Override
    public void run()
    {
        synchronized (DeviceIdGenerator.lock()) {
            try {
                boolean forceSave = this.forceSave;
                if (DeviceIdGenerator.isStale(owner, params) || DeviceIdGenerator.isStale(owner)) {
                    DeviceIdGenerator.updateDuid(owner, params, (String) params.get("duid"));
                    forceSave = true;
                }
                if (DeviceIdGenerator.updateIdentity(owner, params, identity)) {
                    forceSave = true;
                }
                if (forceSave) {
                    DeviceIdGenerator.saveMap(owner, params);
                }
            } catch (Throwable e) {
                ErrorReporter.getInstance().warn(e);
            }
        }
    }
}
