// Stand-in for MobCommons' device-id ("duid") generator (com.mob.commons.authorize, Mob's own repository, not served): makes an id and keeps it in a file.
package app.deviceid;

import android.content.Context;
import android.text.TextUtils;

import app.android.util.MediaUtil;
import app.crash.report.IdentityProvider;
import app.crash.report.LockedFileRunner;
import app.push.AppEnv;

import java.io.File;
import java.util.HashMap;
import java.util.UUID;

public class DeviceIdGenerator {

    private static final Object lock = new Object();

    /**
     * An id made but not yet written, saved by generate(create, true).
     */
    public String pendingId;

    /**
     * The map as this generator last read or wrote it.
     */
    public HashMap savedMap;

    private static File dataFile() {
        Context context = AppEnv.getContext();
        File dir = new File(context.getFilesDir(), "comm/dbs");
        dir.mkdirs();
        return new File(dir, ".duid");
    }

    private static File lockFile() {
        return new File(AppEnv.getContext().getFilesDir(), "comm/locks/.dulock");
    }

    /**
     * The stored id; with create a missing one is made, and with save it is then stored.
     */
    public String generate(boolean create, boolean save) {
        String[] result = new String[1];
        LockedFileRunner.run(lockFile(), new DeviceIdStoreTask(this, create, save, result));
        if (save && pendingId != null && pendingId.equals(result[0])) {
            HashMap map = loadMap(this);
            if (map == null) {
                map = new HashMap();
            }
            updateDuid(this, map, pendingId);
            saveMap(this, map);
            pendingId = null;
        }
        return result[0];
    }

    /**
     * The stored id, made from id (or anew) when none is stored, with the identity recorded.
     */
    public String generate(IdentityProvider identity, String id) {
        String[] result = new String[1];
        LockedFileRunner.run(lockFile(), new DeviceIdFetchTask(this, result, identity, id));
        return result[0];
    }

    /**
     * A new id, not stored.
     */
    public String generate() {
        return createId(this, false);
    }

    public static Object lock() {
        return lock;
    }

    public static String createId(DeviceIdGenerator generator, boolean stored) {
        String id = UUID.randomUUID().toString().replace("-", "");
        if (!stored) {
            generator.pendingId = id;
        }
        return id;
    }

    public static HashMap loadMap(DeviceIdGenerator generator) {
        HashMap map = (HashMap) MediaUtil.readObject(dataFile().getPath());
        generator.savedMap = map == null ? null : new HashMap(map);
        return map;
    }

    /**
     * Writes the map; with merge the entries already stored that the map lacks are kept.
     */
    public static void storeMap(DeviceIdGenerator generator, HashMap map, boolean merge) {
        HashMap data = new HashMap();
        if (merge) {
            HashMap old = (HashMap) MediaUtil.readObject(dataFile().getPath());
            if (old != null) {
                data.putAll(old);
            }
        }
        data.putAll(map);
        MediaUtil.writeObject(dataFile().getPath(), data);
        generator.savedMap = data;
    }

    /**
     * Writes the map under the file lock.
     */
    public static void saveMap(DeviceIdGenerator generator, HashMap map) {
        LockedFileRunner.run(lockFile(), new DeviceIdParamsTask(generator, map));
    }

    /**
     * True when the map's id differs from the stored one.
     */
    public static boolean isStale(DeviceIdGenerator generator, HashMap map) {
        HashMap stored = loadMap(generator);
        Object storedId = stored == null ? null : stored.get("duid");
        return storedId == null || !storedId.equals(map.get("duid"));
    }

    /**
     * True when this generator has not yet seen the stored map.
     */
    public static boolean isStale(DeviceIdGenerator generator) {
        return generator.savedMap == null;
    }

    public static void updateDuid(DeviceIdGenerator generator, HashMap map, String duid) {
        map.put("duid", duid);
    }

    /**
     * Records the identity's level under its key; true when that changed the map.
     */
    public static boolean updateIdentity(DeviceIdGenerator generator, HashMap map, IdentityProvider identity) {
        if (identity == null) {
            return false;
        }
        Integer level = identity.getLevel();
        if (level.equals(map.get(identity.getKey()))) {
            return false;
        }
        map.put(identity.getKey(), level);
        return true;
    }

    /**
     * Runs under the file lock: the stored id, replaced by current (or a new one) when renew is set
     * or none is stored, with the identity recorded.
     */
    public static String requestDeviceId(DeviceIdGenerator generator, IdentityProvider identity, boolean renew, String current) {
        HashMap map = loadMap(generator);
        if (map == null) {
            map = new HashMap();
        }
        String duid = (String) map.get("duid");
        if (renew || TextUtils.isEmpty(duid)) {
            duid = TextUtils.isEmpty(current) ? createId(generator, true) : current;
        }
        boolean changed = !duid.equals(map.get("duid"));
        updateDuid(generator, map, duid);
        if (updateIdentity(generator, map, identity) || changed) {
            storeMap(generator, map, false);
        }
        return duid;
    }
}
