/*
 * File task that reads the stored map and puts its duid in result[0], creating an id when none
 * exists and create is true. With save false the new id is written into the map and stored at
 * once; with save true it is only returned. result[0] stays null when no id exists and create is
 * false, and it keeps its earlier value if an error occurs.
 */
package app.deviceid;

import rx.flow.ErrorReporter;
import app.android.util.FileLocker;
import app.crash.report.FileTask;

import java.util.HashMap;

public class DeviceIdStoreTask implements FileTask
{
    public final DeviceIdGenerator owner;
    public final boolean create;
    public final boolean save;
    public final String[] result;

    public DeviceIdStoreTask(DeviceIdGenerator owner, boolean create, boolean save, String[] result)
    {
        this.owner = owner;
        this.create = create;
        this.save = save;
        this.result = result;
    }

    @Override
    public boolean execute(final FileLocker locker)
    {
        try {
            HashMap map = DeviceIdGenerator.loadMap(owner);
            if (map == null) {
                map = new HashMap();
            }
            String deviceId = (String) map.get("duid");
            if (deviceId == null && create) {
                deviceId = DeviceIdGenerator.createId(owner, !save);
                if (! save) {
                    map.put("duid", deviceId);
                    DeviceIdGenerator.storeMap(owner, map, false);
                }
            }
            result[0] = deviceId;
        } catch (Throwable e) {
            ErrorReporter.getInstance().error(e);
        }
        return false;
    }
}
