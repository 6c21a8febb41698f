// Stand-in for MobCommons' report-state storage (com.mob.commons, Mob's own repository, not served): keeps a map in a file.
package app.crash.report;

import android.content.Context;

import app.android.util.MediaUtil;
import app.push.AppEnv;

import java.io.File;
import java.util.HashMap;

public class ReportStorage {

    private static String path() {
        Context context = AppEnv.getContext();
        File dir = new File(context.getFilesDir(), "comm/dbs");
        dir.mkdirs();
        return new File(dir, ".rstate").getPath();
    }

    public static HashMap<String, Object> load() {
        return (HashMap<String, Object>) MediaUtil.readObject(path());
    }

    public static void save(HashMap<String, Object> states) {
        MediaUtil.writeObject(path(), states);
    }
}
